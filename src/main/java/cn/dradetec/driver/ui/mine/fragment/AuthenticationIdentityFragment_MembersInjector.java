/*
 * Supplies AuthenticationIdentityFragment with an AuthPresenter. create wraps the Provider, and
 * every injectMembers call pulls one presenter from it and passes it to
 * BaseFragment_MembersInjector.injectMPresenter, which sets the fragment's mPresenter field. The
 * provider alone decides whether that presenter is a new or a shared instance.
 */
package cn.dradetec.driver.ui.mine.fragment;

import cn.dradetec.driver.base.BaseFragment_MembersInjector;
import cn.dradetec.driver.presenter.mine.AuthPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AuthenticationIdentityFragment_MembersInjector implements MembersInjector<AuthenticationIdentityFragment> {
  private final Provider<AuthPresenter> mPresenterProvider;

  public AuthenticationIdentityFragment_MembersInjector(Provider<AuthPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<AuthenticationIdentityFragment> create(
      Provider<AuthPresenter> mPresenterProvider) {
    return new AuthenticationIdentityFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(AuthenticationIdentityFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
