/*
 * Supplies LocationPresenter instances for Dagger. get builds each one from the DataManager the
 * provider returns at call time, while newInstance takes a DataManager directly.
 */
package cn.dradetec.driver.presenter.main;

import cn.dradetec.driver.model.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LocationPresenter_Factory implements Factory<LocationPresenter> {
  private final Provider<DataManager> mDataManagerProvider;

  public LocationPresenter_Factory(Provider<DataManager> mDataManagerProvider) {
    this.mDataManagerProvider = mDataManagerProvider;
  }

  @Override
  public LocationPresenter get() {
    return new LocationPresenter(mDataManagerProvider.get());
  }

  /**
   * create only wraps the provider; no presenter exists until get is called.
   */
  public static LocationPresenter_Factory create(Provider<DataManager> mDataManagerProvider) {
    return new LocationPresenter_Factory(mDataManagerProvider);
  }

  public static LocationPresenter newInstance(DataManager mDataManager) {
    return new LocationPresenter(mDataManager);
  }
}
