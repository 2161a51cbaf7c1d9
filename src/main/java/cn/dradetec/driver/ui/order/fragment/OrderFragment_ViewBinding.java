/*
 * Binds OrderFragment's tab strip and pager from the source view when constructed, failing if
 * either view is missing or of another type, and nulls both fields again on unbind.
 */
package cn.dradetec.driver.ui.order.fragment;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import cn.dradetec.driver.R;

public class OrderFragment_ViewBinding<T extends OrderFragment> implements Unbinder {
  protected T target;

  public OrderFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.tab = finder.findRequiredViewAsType(source, R.id.order_tab, "field 'tab'", TabLayout.class);
    target.vp = finder.findRequiredViewAsType(source, R.id.order_vp, "field 'vp'", ViewPager.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // The first unbind clears target, so a second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tab = null;
    target.vp = null;

    this.target = null;
  }
}
