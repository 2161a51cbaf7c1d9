/*
 * Creates ApplyWithdrawPresenter instances for Dagger. get pulls a DataManager from the held
 * Provider on every call and passes it to the constructor, so each call yields a new presenter.
 * create wraps a provider, and newInstance builds directly from a given DataManager.
 */
package cn.dradetec.driver.presenter.wallet;

import cn.dradetec.driver.model.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ApplyWithdrawPresenter_Factory implements Factory<ApplyWithdrawPresenter> {
  private final Provider<DataManager> mDataManagerProvider;

  public ApplyWithdrawPresenter_Factory(Provider<DataManager> mDataManagerProvider) {
    this.mDataManagerProvider = mDataManagerProvider;
  }

  @Override
  public ApplyWithdrawPresenter get() {
    return new ApplyWithdrawPresenter(mDataManagerProvider.get());
  }

  public static ApplyWithdrawPresenter_Factory create(Provider<DataManager> mDataManagerProvider) {
    return new ApplyWithdrawPresenter_Factory(mDataManagerProvider);
  }

  public static ApplyWithdrawPresenter newInstance(DataManager mDataManager) {
    return new ApplyWithdrawPresenter(mDataManager);
  }
}
