/*
 * Dagger Factory for RunOrderDetailPresenter: get builds a new presenter on every call, taking a
 * DataManager from the stored provider at that moment, while create wraps a provider and
 * newInstance builds one directly from a given DataManager with no provider.
 */
package cn.dradetec.driver.presenter.main;

import cn.dradetec.driver.model.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RunOrderDetailPresenter_Factory implements Factory<RunOrderDetailPresenter> {
  private final Provider<DataManager> mDataManagerProvider;

  public RunOrderDetailPresenter_Factory(Provider<DataManager> mDataManagerProvider) {
    this.mDataManagerProvider = mDataManagerProvider;
  }

  @Override
  public RunOrderDetailPresenter get() {
    return new RunOrderDetailPresenter(mDataManagerProvider.get());
  }

  public static RunOrderDetailPresenter_Factory create(Provider<DataManager> mDataManagerProvider) {
    return new RunOrderDetailPresenter_Factory(mDataManagerProvider);
  }

  public static RunOrderDetailPresenter newInstance(DataManager dataManager) {
    return new RunOrderDetailPresenter(dataManager);
  }
}
