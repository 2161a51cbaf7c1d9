/*
 * Dagger factory for SelectPartFullPresenter. get() builds a fresh presenter from provider.get()
 * every time, so the factory keeps no instance. create wraps a Provider, and newInstance builds
 * from a DataManager supplied directly.
 */
package cn.dradetec.driver.presenter.mine;

import cn.dradetec.driver.model.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SelectPartFullPresenter_Factory
    implements Factory<SelectPartFullPresenter> {
  private final Provider<DataManager> mDataManagerProvider;

  public SelectPartFullPresenter_Factory(Provider<DataManager> mDataManagerProvider) {
    this.mDataManagerProvider = mDataManagerProvider;
  }

  @Override
  public SelectPartFullPresenter get() {
    return new SelectPartFullPresenter(mDataManagerProvider.get());
  }

  public static SelectPartFullPresenter_Factory create(
      Provider<DataManager> mDataManagerProvider) {
    return new SelectPartFullPresenter_Factory(mDataManagerProvider);
  }

  public static SelectPartFullPresenter newInstance(
      DataManager mDataManager) {
    return new SelectPartFullPresenter(mDataManager);
  }
}
