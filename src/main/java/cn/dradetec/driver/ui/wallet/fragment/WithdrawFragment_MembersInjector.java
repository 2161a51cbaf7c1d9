/*
 * Supplies a WithdrawFragment with its ApplyWithdrawPresenter. Each injectMembers call asks the
 * provider given at construction for a presenter and stores it through the base fragment's
 * injector.
 */
package cn.dradetec.driver.ui.wallet.fragment;

import cn.dradetec.driver.base.BaseFragment_MembersInjector;
import cn.dradetec.driver.presenter.wallet.ApplyWithdrawPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WithdrawFragment_MembersInjector implements MembersInjector<WithdrawFragment> {
  private final Provider<ApplyWithdrawPresenter> mPresenterProvider;

  public WithdrawFragment_MembersInjector(Provider<ApplyWithdrawPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<WithdrawFragment> create(
      Provider<ApplyWithdrawPresenter> mPresenterProvider) {
    return new WithdrawFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(WithdrawFragment instance) {
    // The provider is queried on every call, so each fragment gets whatever instance it returns at
    // that moment.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
