/*
 * Dagger factory for DrivingDetailPresenter. get() builds a new presenter from whatever
 * DataManager the stored provider returns on that call. The static create and newInstance methods
 * build the factory or the presenter without a factory instance.
 */
package cn.dradetec.driver.presenter.driving;

import cn.dradetec.driver.model.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DrivingDetailPresenter_Factory implements Factory<DrivingDetailPresenter> {
  private final Provider<DataManager> mDataManagerProvider;

  public DrivingDetailPresenter_Factory(Provider<DataManager> mDataManagerProvider) {
    this.mDataManagerProvider = mDataManagerProvider;
  }

  @Override
  public DrivingDetailPresenter get() {
    return new DrivingDetailPresenter(mDataManagerProvider.get());
  }

  public static DrivingDetailPresenter_Factory create(Provider<DataManager> mDataManagerProvider) {
    return new DrivingDetailPresenter_Factory(mDataManagerProvider);
  }

  public static DrivingDetailPresenter newInstance(DataManager mDataManager) {
    return new DrivingDetailPresenter(mDataManager);
  }
}
