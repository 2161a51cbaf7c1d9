/*
 * Dagger Factory for WelcomePresenter: get builds a new presenter on every call, taking a
 * DataManager from the stored provider at that moment, while create wraps a provider and
 * newInstance builds directly from a given DataManager with no provider.
 */
package cn.dradetec.driver.presenter.main;

import cn.dradetec.driver.model.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WelcomePresenter_Factory implements Factory<WelcomePresenter> {
  private final Provider<DataManager> mDataManagerProvider;

  public WelcomePresenter_Factory(Provider<DataManager> mDataManagerProvider) {
    this.mDataManagerProvider = mDataManagerProvider;
  }

  @Override
  public WelcomePresenter get() {
    return new WelcomePresenter(mDataManagerProvider.get());
  }

  public static WelcomePresenter_Factory create(Provider<DataManager> mDataManagerProvider) {
    return new WelcomePresenter_Factory(mDataManagerProvider);
  }

  public static WelcomePresenter newInstance(DataManager dataManager) {
    return new WelcomePresenter(dataManager);
  }
}
