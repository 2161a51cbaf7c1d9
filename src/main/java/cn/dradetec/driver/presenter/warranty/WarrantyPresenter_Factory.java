/*
 * Creates WarrantyPresenter instances for Dagger. get asks the held Provider for a DataManager on
 * every call and builds a new presenter from it. create wraps a provider, and newInstance builds
 * directly from a supplied DataManager.
 */
package cn.dradetec.driver.presenter.warranty;

import cn.dradetec.driver.model.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WarrantyPresenter_Factory implements Factory<WarrantyPresenter> {
  private final Provider<DataManager> mDataManagerProvider;

  public WarrantyPresenter_Factory(Provider<DataManager> mDataManagerProvider) {
    this.mDataManagerProvider = mDataManagerProvider;
  }

  @Override
  public WarrantyPresenter get() {
    return new WarrantyPresenter(mDataManagerProvider.get());
  }

  public static WarrantyPresenter_Factory create(Provider<DataManager> mDataManagerProvider) {
    return new WarrantyPresenter_Factory(mDataManagerProvider);
  }

  public static WarrantyPresenter newInstance(DataManager mDataManager) {
    return new WarrantyPresenter(mDataManager);
  }
}
