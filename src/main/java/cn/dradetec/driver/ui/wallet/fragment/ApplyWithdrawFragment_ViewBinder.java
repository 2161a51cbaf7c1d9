/*
 * Binds an ApplyWithdrawFragment by building an ApplyWithdrawFragment_ViewBinding from the given
 * target, finder and source, and returns it as the Unbinder.
 */
package cn.dradetec.driver.ui.wallet.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ApplyWithdrawFragment_ViewBinder
    implements ViewBinder<ApplyWithdrawFragment> {
  @Override
  public Unbinder bind(Finder finder, ApplyWithdrawFragment target, Object source) {
    return new ApplyWithdrawFragment_ViewBinding<>(target, finder, source);
  }
}
