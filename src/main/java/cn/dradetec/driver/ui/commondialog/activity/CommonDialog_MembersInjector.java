/*
 * Supplies a CommonDialog with its DialogPresenter: each injectMembers call takes a value from the
 * provider and hands it to the BaseActivity injector, which sets mPresenter on the instance. This
 * must run before the activity uses mPresenter.
 */
package cn.dradetec.driver.ui.commondialog.activity;

import cn.dradetec.driver.base.BaseActivity_MembersInjector;
import cn.dradetec.driver.presenter.commondialog.DialogPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CommonDialog_MembersInjector implements MembersInjector<CommonDialog> {
  private final Provider<DialogPresenter> mPresenterProvider;

  public CommonDialog_MembersInjector(Provider<DialogPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<CommonDialog> create(
      Provider<DialogPresenter> mPresenterProvider) {
    return new CommonDialog_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(CommonDialog instance) {
    // Provider.get is called once per injection, so whether instances are shared depends on how
    // the provider is scoped.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
