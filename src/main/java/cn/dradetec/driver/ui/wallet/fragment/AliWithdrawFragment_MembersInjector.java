/*
 * Supplies AliWithdrawFragment with its presenter: each injectMembers call takes one
 * AliWithdrawPresenter from the provider and stores it through the base fragment's injector.
 */
package cn.dradetec.driver.ui.wallet.fragment;

import cn.dradetec.driver.base.BaseFragment_MembersInjector;
import cn.dradetec.driver.presenter.mine.AliWithdrawPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AliWithdrawFragment_MembersInjector implements MembersInjector<AliWithdrawFragment> {
  private final Provider<AliWithdrawPresenter> mPresenterProvider;

  public AliWithdrawFragment_MembersInjector(Provider<AliWithdrawPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<AliWithdrawFragment> create(
      Provider<AliWithdrawPresenter> mPresenterProvider) {
    return new AliWithdrawFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(AliWithdrawFragment instance) {
    // Calling get() once per injection leaves it to the provider to decide whether fragments share
    // a presenter instance.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
