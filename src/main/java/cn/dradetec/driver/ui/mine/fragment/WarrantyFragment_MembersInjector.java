/*
 * Supplies a WarrantyFragment with its presenter. create wraps a WarrantyPresenter provider. Each
 * injectMembers call takes one presenter from that provider and stores it through
 * BaseFragment_MembersInjector.injectMPresenter.
 */
package cn.dradetec.driver.ui.mine.fragment;

import cn.dradetec.driver.base.BaseFragment_MembersInjector;
import cn.dradetec.driver.presenter.warranty.WarrantyPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WarrantyFragment_MembersInjector implements MembersInjector<WarrantyFragment> {
  private final Provider<WarrantyPresenter> mPresenterProvider;

  public WarrantyFragment_MembersInjector(Provider<WarrantyPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<WarrantyFragment> create(
      Provider<WarrantyPresenter> mPresenterProvider) {
    return new WarrantyFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(WarrantyFragment instance) {
    // Calls get on every injection, so whether fragments share a presenter depends on the
    // provider's scope.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
