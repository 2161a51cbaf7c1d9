/*
 * Butter Knife entry point for OrderFragment: it builds an OrderFragment_ViewBinding for the
 * target and view source and returns it as the Unbinder that later clears the bound views.
 */
package cn.dradetec.driver.ui.order.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

// Generated code from Butter Knife. Do not modify!
@SuppressWarnings("ALL")
public final class OrderFragment_ViewBinder implements ViewBinder<OrderFragment> {
  @Override
  public Unbinder bind(Finder finder, OrderFragment target, Object source) {
    return new OrderFragment_ViewBinding<>(target, finder, source);
  }
}
