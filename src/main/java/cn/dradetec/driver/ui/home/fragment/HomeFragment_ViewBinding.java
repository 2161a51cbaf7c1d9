/*
 * Fills HomeFragment's annotated view fields from the given source. The tab views also get
 * debounced click listeners that forward to the fragment's onClick. The three clickable views are
 * kept in fields so unbind can detach their listeners. unbind then nulls every bound field and the
 * target, and a second call throws.
 */
package cn.dradetec.driver.ui.home.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import cn.dradetec.driver.R;
import cn.dradetec.driver.widget.TitlebarView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class HomeFragment_ViewBinding<T extends HomeFragment> implements Unbinder {
  protected T target;

  private View tvAllView;

  private View tvNearView;

  private View tvTimeView;

  public HomeFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredView and findRequiredViewAsType fail with an error naming the quoted field when
    // the id is missing or has the wrong type.
    target.titleView = finder.findRequiredViewAsType(source, R.id.home_title, "field 'titleView'", TitlebarView.class);
    View view;
    view = finder.findRequiredView(source, R.id.home_tv_all, "field 'tvAll' and method 'onClick'");
    target.tvAll = finder.castView(view, R.id.home_tv_all, "field 'tvAll'", TextView.class);
    tvAllView = view;
    // DebouncingOnClickListener drops rapid repeat taps, so a double tap on a tab does not run
    // onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.lineAll = finder.findRequiredView(source, R.id.home_line_all, "field 'lineAll'");
    view = finder.findRequiredView(source, R.id.home_tv_near, "field 'tvNear' and method 'onClick'");
    target.tvNear = finder.castView(view, R.id.home_tv_near, "field 'tvNear'", TextView.class);
    tvNearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.lineNear = finder.findRequiredView(source, R.id.home_line_near, "field 'lineNear'");
    view = finder.findRequiredView(source, R.id.home_tv_time, "field 'tvTime' and method 'onClick'");
    target.tvTime = finder.castView(view, R.id.home_tv_time, "field 'tvTime'", TextView.class);
    tvTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.lineTime = finder.findRequiredView(source, R.id.home_line_time, "field 'lineTime'");
    target.ll = finder.findRequiredViewAsType(source, R.id.home_ll, "field 'll'", LinearLayout.class);
    target.srHome = finder.findRequiredViewAsType(source, R.id.sr_home, "field 'srHome'", SmartRefreshLayout.class);
    target.rv = finder.findRequiredViewAsType(source, R.id.view_main, "field 'rv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so a second call fails instead of touching released
    // views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleView = null;
    target.tvAll = null;
    target.lineAll = null;
    target.tvNear = null;
    target.lineNear = null;
    target.tvTime = null;
    target.lineTime = null;
    target.ll = null;
    target.srHome = null;
    target.rv = null;

    // Listeners are removed so the views no longer refer back to the fragment.
    tvAllView.setOnClickListener(null);
    tvAllView = null;
    tvNearView.setOnClickListener(null);
    tvNearView = null;
    tvTimeView.setOnClickListener(null);
    tvTimeView = null;

    this.target = null;
  }
}
