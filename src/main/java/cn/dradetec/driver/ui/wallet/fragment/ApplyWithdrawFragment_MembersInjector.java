/*
 * On each injectMembers call, takes a presenter from the stored provider and hands it, with the
 * given fragment, to BaseFragment_MembersInjector.injectMPresenter.
 */
package cn.dradetec.driver.ui.wallet.fragment;

import cn.dradetec.driver.base.BaseFragment_MembersInjector;
import cn.dradetec.driver.presenter.wallet.ApplyWithdrawPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ApplyWithdrawFragment_MembersInjector
    implements MembersInjector<ApplyWithdrawFragment> {
  private final Provider<ApplyWithdrawPresenter> mPresenterProvider;

  public ApplyWithdrawFragment_MembersInjector(
      Provider<ApplyWithdrawPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ApplyWithdrawFragment> create(
      Provider<ApplyWithdrawPresenter> mPresenterProvider) {
    return new ApplyWithdrawFragment_MembersInjector(mPresenterProvider);
  }

  /**
   * get() runs once per injection, so whether fragments share a presenter depends on the provider.
   */
  @Override
  public void injectMembers(ApplyWithdrawFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
