/*
 * Dagger factory for DrivingBeginIndexPresenter. create() wraps a DataManager provider, and get()
 * pulls a DataManager from it on every call to build a new presenter, leaving scoping to the
 * provider. newInstance builds a presenter straight from a given DataManager.
 */
package cn.dradetec.driver.presenter.driving;

import cn.dradetec.driver.model.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DrivingBeginIndexPresenter_Factory implements Factory<DrivingBeginIndexPresenter> {
  private final Provider<DataManager> mDataManagerProvider;

  public DrivingBeginIndexPresenter_Factory(Provider<DataManager> mDataManagerProvider) {
    this.mDataManagerProvider = mDataManagerProvider;
  }

  @Override
  public DrivingBeginIndexPresenter get() {
    return new DrivingBeginIndexPresenter(mDataManagerProvider.get());
  }

  public static DrivingBeginIndexPresenter_Factory create(Provider<DataManager> mDataManagerProvider) {
    return new DrivingBeginIndexPresenter_Factory(mDataManagerProvider);
  }

  public static DrivingBeginIndexPresenter newInstance(DataManager mDataManager) {
    return new DrivingBeginIndexPresenter(mDataManager);
  }
}
