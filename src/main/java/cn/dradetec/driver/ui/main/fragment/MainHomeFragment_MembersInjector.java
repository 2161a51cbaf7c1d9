/*
 * Injects a MainHomePresenter into a MainHomeFragment, taking it from the provider given at
 * creation and storing it through BaseFragment_MembersInjector.
 */
package cn.dradetec.driver.ui.main.fragment;

import cn.dradetec.driver.base.BaseFragment_MembersInjector;
import cn.dradetec.driver.presenter.main.MainHomePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * des  首页
 */

public final class MainHomeFragment_MembersInjector implements MembersInjector<MainHomeFragment> {
  private final Provider<MainHomePresenter> mPresenterProvider;

  public MainHomeFragment_MembersInjector(Provider<MainHomePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MainHomeFragment> create(Provider<MainHomePresenter> mPresenterProvider) {
    return new MainHomeFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MainHomeFragment instance) {
    // A presenter is taken from the provider on every call, so whether instances share one depends
    // on that provider.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
