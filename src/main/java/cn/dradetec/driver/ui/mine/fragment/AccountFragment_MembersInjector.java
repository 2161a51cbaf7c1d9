/*
 * Supplies AccountFragment with its presenter. create wraps a Provider, and each injectMembers
 * call takes one AccountPresenter from it and hands it to
 * BaseFragment_MembersInjector.injectMPresenter, which sets the fragment's mPresenter. The
 * provider decides whether that instance is new or shared.
 */
package cn.dradetec.driver.ui.mine.fragment;

import cn.dradetec.driver.base.BaseFragment_MembersInjector;
import cn.dradetec.driver.presenter.contact.AccountPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AccountFragment_MembersInjector implements MembersInjector<AccountFragment> {
  private final Provider<AccountPresenter> mPresenterProvider;

  public AccountFragment_MembersInjector(Provider<AccountPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<AccountFragment> create(
      Provider<AccountPresenter> mPresenterProvider) {
    return new AccountFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(AccountFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
