/*
 * Connects AccountFlowFragment to its view bindings by creating an AccountFlowFragment_ViewBinding
 * for the given source.
 */
package cn.dradetec.driver.ui.wallet.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AccountFlowFragment_ViewBinder implements ViewBinder<AccountFlowFragment> {
  @Override
  public Unbinder bind(Finder finder, AccountFlowFragment target, Object source) {
    return new AccountFlowFragment_ViewBinding<>(target, finder, source);
  }
}
