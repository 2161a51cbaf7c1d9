/*
 * Dagger Factory for MainJtzPresenter: get builds a new presenter on every call, taking a
 * DataManager from the stored provider at that moment, while create wraps a provider and
 * newInstance builds directly from a given DataManager with no provider.
 */
package cn.dradetec.driver.presenter.main;

import cn.dradetec.driver.model.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MainJtzPresenter_Factory implements Factory<MainJtzPresenter> {
  private final Provider<DataManager> mDataManagerProvider;

  public MainJtzPresenter_Factory(Provider<DataManager> mDataManagerProvider) {
    this.mDataManagerProvider = mDataManagerProvider;
  }

  @Override
  public MainJtzPresenter get() {
    return new MainJtzPresenter(mDataManagerProvider.get());
  }

  public static MainJtzPresenter_Factory create(Provider<DataManager> mDataManagerProvider) {
    return new MainJtzPresenter_Factory(mDataManagerProvider);
  }

  public static MainJtzPresenter newInstance(DataManager dataManager) {
    return new MainJtzPresenter(dataManager);
  }
}
