/*
 * Dagger Factory for MainHomePresenter: get builds a new presenter on every call, taking a
 * DataManager from the stored provider at that moment, while create wraps a provider and
 * newInstance builds directly from a given DataManager with no provider.
 */
package cn.dradetec.driver.presenter.main;

import cn.dradetec.driver.model.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MainHomePresenter_Factory implements Factory<MainHomePresenter> {
  private final Provider<DataManager> mDataManagerProvider;

  public MainHomePresenter_Factory(Provider<DataManager> mDataManagerProvider) {
    this.mDataManagerProvider = mDataManagerProvider;
  }

  @Override
  public MainHomePresenter get() {
    return new MainHomePresenter(mDataManagerProvider.get());
  }

  public static MainHomePresenter_Factory create(Provider<DataManager> mDataManagerProvider) {
    return new MainHomePresenter_Factory(mDataManagerProvider);
  }

  public static MainHomePresenter newInstance(DataManager dataManager) {
    return new MainHomePresenter(dataManager);
  }
}
