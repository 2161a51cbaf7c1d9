/*
 * Dagger members injector that gives a PrintExpressActivity its presenter: create wraps a
 * PreviewPresenter provider, and injectMembers takes one instance from it for each call and passes
 * it to BaseActivity_MembersInjector.injectMPresenter.
 */
package cn.dradetec.driver.ui.print;

import cn.dradetec.driver.base.BaseActivity_MembersInjector;
import cn.dradetec.driver.presenter.main.PreviewPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PrintExpressActivity_MembersInjector implements MembersInjector<PrintExpressActivity> {
  private final Provider<PreviewPresenter> mPresenterProvider;

  public PrintExpressActivity_MembersInjector(Provider<PreviewPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<PrintExpressActivity> create(
      Provider<PreviewPresenter> mPresenterProvider) {
    return new PrintExpressActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(PrintExpressActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
