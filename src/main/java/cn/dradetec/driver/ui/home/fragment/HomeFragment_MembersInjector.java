/*
 * Supplies a HomeFragment with its presenter: each injectMembers call takes a fresh value from the
 * provider and hands it to BaseFragment_MembersInjector to store. create is a factory that wraps
 * the provider.
 */
package cn.dradetec.driver.ui.home.fragment;

import cn.dradetec.driver.base.BaseFragment_MembersInjector;
import cn.dradetec.driver.presenter.home.HomePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeFragment_MembersInjector implements MembersInjector<HomeFragment> {
  private final Provider<HomePresenter> mPresenterProvider;

  public HomeFragment_MembersInjector(Provider<HomePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<HomeFragment> create(Provider<HomePresenter> mPresenterProvider) {
    return new HomeFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(HomeFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
