/*
 * Supplies LoginJtzActivity with its presenter. injectMembers takes an instance from the stored
 * Provider and hands it to the base-class injector, which sets the mPresenter field that the
 * activity's click handlers call.
 */
package cn.dradetec.driver.ui.login.activity;

import cn.dradetec.driver.base.BaseActivity_MembersInjector;
import cn.dradetec.driver.presenter.login.LoginJtzPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginJtzActivity_MembersInjector
    implements MembersInjector<LoginJtzActivity> {
  private final Provider<LoginJtzPresenter> mPresenterProvider;

  public LoginJtzActivity_MembersInjector(Provider<LoginJtzPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  /**
   * Static factory that does the same as the constructor.
   */
  public static MembersInjector<LoginJtzActivity> create(
      Provider<LoginJtzPresenter> mPresenterProvider) {
    return new LoginJtzActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(LoginJtzActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
