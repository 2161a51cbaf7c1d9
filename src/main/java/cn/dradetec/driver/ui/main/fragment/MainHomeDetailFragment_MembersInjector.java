/*
 * Injects a MainDetailPresenter into a MainHomeDetailFragment, taking it from the provider given
 * at creation and storing it through BaseFragment_MembersInjector.
 */
package cn.dradetec.driver.ui.main.fragment;

import cn.dradetec.driver.base.BaseFragment_MembersInjector;
import cn.dradetec.driver.presenter.main.MainDetailPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * des  首页订单详情
 */

public final class MainHomeDetailFragment_MembersInjector implements MembersInjector<MainHomeDetailFragment> {
  private final Provider<MainDetailPresenter> mPresenterProvider;

  public MainHomeDetailFragment_MembersInjector(Provider<MainDetailPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MainHomeDetailFragment> create(Provider<MainDetailPresenter> mPresenterProvider) {
    return new MainHomeDetailFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MainHomeDetailFragment instance) {
    // The provider is asked again on every call, so whether two fragments share one presenter
    // depends on that provider.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
