/*
 * Fills HistoryFragment's tab, pager and title bar fields from the layout and sets no listeners.
 * unbind nulls the three fields and the target, and it throws on a second call.
 */
package cn.dradetec.driver.ui.mine.fragment;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import cn.dradetec.driver.R;
import cn.dradetec.driver.widget.TitlebarView;

public class HistoryFragment_ViewBinding<T extends HistoryFragment> implements Unbinder {
  protected T target;

  public HistoryFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is of another type. A layout mismatch
    // therefore fails at bind time rather than later in initEventAndData.
    target.tab = finder.findRequiredViewAsType(source, R.id.history_tab, "field 'tab'", TabLayout.class);
    target.vp = finder.findRequiredViewAsType(source, R.id.history_vp, "field 'vp'", ViewPager.class);
    target.titleBarView = finder.findRequiredViewAsType(source, R.id.title_bar_view, "field 'titleBarView'", TitlebarView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tab = null;
    target.vp = null;
    target.titleBarView = null;

    this.target = null;
  }
}
