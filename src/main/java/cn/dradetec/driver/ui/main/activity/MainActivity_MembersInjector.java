/*
 * Injects a LocationPresenter into a MainActivity by delegating to
 * BaseActivity_MembersInjector.injectMPresenter.
 */
package cn.dradetec.driver.ui.main.activity;

import cn.dradetec.driver.base.BaseActivity_MembersInjector;
import cn.dradetec.driver.presenter.main.LocationPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final Provider<LocationPresenter> mPresenterProvider;

  public MainActivity_MembersInjector(Provider<LocationPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MainActivity> create(
      Provider<LocationPresenter> mPresenterProvider) {
    return new MainActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    // get is called on every injection, so the provider decides whether activities share one
    // presenter or each gets its own.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
