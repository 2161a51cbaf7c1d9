/*
 * Butter Knife entry point for OrderListFragment: it creates an OrderListFragment_ViewBinding for
 * the target and source and returns it as the Unbinder that clears the views later.
 */
package cn.dradetec.driver.ui.order.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

// Generated code from Butter Knife. Do not modify!
@SuppressWarnings("ALL")
public final class OrderListFragment_ViewBinder implements ViewBinder<OrderListFragment> {
  @Override
  public Unbinder bind(Finder finder, OrderListFragment target, Object source) {
    return new OrderListFragment_ViewBinding<>(target, finder, source);
  }
}
