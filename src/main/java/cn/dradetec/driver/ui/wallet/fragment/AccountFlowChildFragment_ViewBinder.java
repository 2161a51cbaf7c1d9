/*
 * A ButterKnife ViewBinder that creates an AccountFlowChildFragment_ViewBinding for the target and
 * source and returns it as the Unbinder.
 */
package cn.dradetec.driver.ui.wallet.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AccountFlowChildFragment_ViewBinder implements ViewBinder<AccountFlowChildFragment> {
  @Override
  public Unbinder bind(Finder finder, AccountFlowChildFragment target, Object source) {
    return new AccountFlowChildFragment_ViewBinding<>(target, finder, source);
  }
}
