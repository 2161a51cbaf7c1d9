/*
 * A Dagger MembersInjector for AccountFlowChildFragment. It keeps a Provider of
 * AccountFlowPresenter, and on each injectMembers call it takes a presenter from the provider and
 * passes it to BaseFragment_MembersInjector.injectMPresenter.
 */
package cn.dradetec.driver.ui.wallet.fragment;

import cn.dradetec.driver.base.BaseFragment_MembersInjector;
import cn.dradetec.driver.presenter.AccountFlowPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AccountFlowChildFragment_MembersInjector implements MembersInjector<AccountFlowChildFragment> {
  private final Provider<AccountFlowPresenter> mPresenterProvider;

  public AccountFlowChildFragment_MembersInjector(
      Provider<AccountFlowPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<AccountFlowChildFragment> create(
      Provider<AccountFlowPresenter> mPresenterProvider) {
    return new AccountFlowChildFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(AccountFlowChildFragment instance) {
    // get() is called on each injection. Whether that returns a new presenter depends on how the
    // provider is scoped.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
