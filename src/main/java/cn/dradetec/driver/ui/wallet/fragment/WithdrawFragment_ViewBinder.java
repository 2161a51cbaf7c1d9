/*
 * Binds a WithdrawFragment by creating a WithdrawFragment_ViewBinding, which is also the Unbinder
 * returned.
 */
package cn.dradetec.driver.ui.wallet.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class WithdrawFragment_ViewBinder implements ViewBinder<WithdrawFragment> {
  @Override
  public Unbinder bind(Finder finder, WithdrawFragment target, Object source) {
    return new WithdrawFragment_ViewBinding<>(target, finder, source);
  }
}
