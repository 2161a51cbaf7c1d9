/*
 * Fills the fragment's list and refresh-layout fields from the source view when constructed, and
 * clears them again in unbind.
 */
package cn.dradetec.driver.ui.mine.fragment;

import android.support.v7.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import cn.dradetec.driver.R;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class HistoryListFragment_ViewBinding<T extends HistoryListFragment> implements Unbinder {
  protected T target;

  public HistoryListFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // The required-view lookup fails if the layout has no view with this id or the view has the
    // wrong type.
    target.rv = finder.findRequiredViewAsType(source, R.id.view_main, "field 'rv'", RecyclerView.class);
    target.srHome = finder.findRequiredViewAsType(source, R.id.history_home, "field 'srHome'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one drops the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rv = null;
    target.srHome = null;

    this.target = null;
  }
}
