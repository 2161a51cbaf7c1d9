/*
 * Dagger factory for RechargePresenter. Each get() call resolves the DataManager Provider again
 * and builds a new presenter. The static newInstance takes a DataManager directly instead of a
 * provider.
 */
package cn.dradetec.driver.presenter.mine;

import cn.dradetec.driver.model.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RechargePresenter_Factory
    implements Factory<RechargePresenter> {
  private final Provider<DataManager> mDataManagerProvider;

  public RechargePresenter_Factory(Provider<DataManager> mDataManagerProvider) {
    this.mDataManagerProvider = mDataManagerProvider;
  }

  @Override
  public RechargePresenter get() {
    return new RechargePresenter(mDataManagerProvider.get());
  }

  public static RechargePresenter_Factory create(Provider<DataManager> mDataManagerProvider) {
    return new RechargePresenter_Factory(mDataManagerProvider);
  }

  public static RechargePresenter newInstance(DataManager mDataManager) {
    return new RechargePresenter(mDataManager);
  }
}
