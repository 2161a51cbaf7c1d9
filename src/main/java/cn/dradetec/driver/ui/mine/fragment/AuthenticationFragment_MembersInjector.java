/*
 * Supplies AuthenticationFragment with a VeriFicationPresenter. create wraps the Provider, and
 * every injectMembers call pulls one presenter from it and passes it to
 * BaseFragment_MembersInjector.injectMPresenter, which sets the fragment's mPresenter field. The
 * provider alone decides whether that presenter is a new or a shared instance.
 */
package cn.dradetec.driver.ui.mine.fragment;

import cn.dradetec.driver.base.BaseFragment_MembersInjector;
import cn.dradetec.driver.presenter.contact.VeriFicationPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AuthenticationFragment_MembersInjector implements MembersInjector<AuthenticationFragment> {
  private final Provider<VeriFicationPresenter> mPresenterProvider;

  public AuthenticationFragment_MembersInjector(Provider<VeriFicationPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<AuthenticationFragment> create(
      Provider<VeriFicationPresenter> mPresenterProvider) {
    return new AuthenticationFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(AuthenticationFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
