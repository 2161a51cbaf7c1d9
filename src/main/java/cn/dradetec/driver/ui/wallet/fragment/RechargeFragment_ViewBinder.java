/*
 * ButterKnife entry point for RechargeFragment: bind passes the target, finder and source to a new
 * RechargeFragment_ViewBinding, which fills the @BindView fields and wires the @OnClick handler.
 */
package cn.dradetec.driver.ui.wallet.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class RechargeFragment_ViewBinder implements ViewBinder<RechargeFragment> {
  @Override
  public Unbinder bind(Finder finder, RechargeFragment target, Object source) {
    return new RechargeFragment_ViewBinding<>(target, finder, source);
  }
}
