/*
 * Dagger injector for OrderListFragment: it keeps a provider of OrderTabPresenter and, on each
 * injectMembers call, takes a presenter from it and passes it to
 * BaseFragment_MembersInjector.injectMPresenter to be set on the fragment.
 */
package cn.dradetec.driver.ui.order.fragment;

import cn.dradetec.driver.base.BaseFragment_MembersInjector;
import cn.dradetec.driver.presenter.order.OrderTabPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("ALL")
public final class OrderListFragment_MembersInjector implements MembersInjector<OrderListFragment> {
  private final Provider<OrderTabPresenter> mPresenterProvider;

  public OrderListFragment_MembersInjector(Provider<OrderTabPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<OrderListFragment> create(
      Provider<OrderTabPresenter> mPresenterProvider) {
    return new OrderListFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(OrderListFragment instance) {
    // get() is called for every injection; whether fragments share one presenter depends on the
    // provider's scope.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
