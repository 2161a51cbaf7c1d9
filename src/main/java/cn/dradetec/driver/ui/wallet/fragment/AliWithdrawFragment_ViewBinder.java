/*
 * Connects AliWithdrawFragment to its view bindings by creating an AliWithdrawFragment_ViewBinding
 * for the given source.
 */
package cn.dradetec.driver.ui.wallet.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AliWithdrawFragment_ViewBinder implements ViewBinder<AliWithdrawFragment> {
  @Override
  public Unbinder bind(Finder finder, AliWithdrawFragment target, Object source) {
    return new AliWithdrawFragment_ViewBinding<>(target, finder, source);
  }
}
