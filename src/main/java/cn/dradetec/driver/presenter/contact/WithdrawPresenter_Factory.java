/*
 * Dagger factory that builds a WithdrawPresenter around a DataManager. create() keeps the
 * provider, get() draws a DataManager from it on each call, and newInstance uses a DataManager the
 * caller already holds.
 */
package cn.dradetec.driver.presenter.contact;

import cn.dradetec.driver.model.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WithdrawPresenter_Factory implements Factory<WithdrawPresenter> {
  private final Provider<DataManager> mDataManagerProvider;

  public WithdrawPresenter_Factory(Provider<DataManager> mDataManagerProvider) {
    this.mDataManagerProvider = mDataManagerProvider;
  }

  @Override
  public WithdrawPresenter get() {
    // A new presenter is built on every call, so any sharing of instances depends on the provider.
    return new WithdrawPresenter(mDataManagerProvider.get());
  }

  public static WithdrawPresenter_Factory create(Provider<DataManager> mDataManagerProvider) {
    return new WithdrawPresenter_Factory(mDataManagerProvider);
  }

  public static WithdrawPresenter newInstance(DataManager mDataManager) {
    return new WithdrawPresenter(mDataManager);
  }
}
