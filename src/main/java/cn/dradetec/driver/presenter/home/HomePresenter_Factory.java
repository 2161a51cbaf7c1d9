/*
 * Supplies HomePresenter instances for Dagger. get builds a new presenter from whatever
 * DataManager the provider returns at that moment, and newInstance does the same from a
 * DataManager already in hand.
 */
package cn.dradetec.driver.presenter.home;

import cn.dradetec.driver.model.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomePresenter_Factory implements Factory<HomePresenter> {
  private final Provider<DataManager> mDataManagerProvider;

  public HomePresenter_Factory(Provider<DataManager> mDataManagerProvider) {
    this.mDataManagerProvider = mDataManagerProvider;
  }

  @Override
  public HomePresenter get() {
    // Each call makes a fresh presenter; nothing is cached here.
    return new HomePresenter(mDataManagerProvider.get());
  }

  public static HomePresenter_Factory create(Provider<DataManager> mDataManagerProvider) {
    return new HomePresenter_Factory(mDataManagerProvider);
  }

  public static HomePresenter newInstance(DataManager mDataManager) {
    return new HomePresenter(mDataManager);
  }
}
