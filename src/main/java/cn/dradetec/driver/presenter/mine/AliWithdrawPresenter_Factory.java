/*
 * Dagger factory for AliWithdrawPresenter. Each get() call asks the Provider for a DataManager and
 * builds a new presenter, so this class caches nothing itself. The static newInstance skips the
 * provider and takes a DataManager directly.
 */
package cn.dradetec.driver.presenter.mine;

import cn.dradetec.driver.model.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AliWithdrawPresenter_Factory
    implements Factory<AliWithdrawPresenter> {
  private final Provider<DataManager> mDataManagerProvider;

  public AliWithdrawPresenter_Factory(Provider<DataManager> mDataManagerProvider) {
    this.mDataManagerProvider = mDataManagerProvider;
  }

  @Override
  public AliWithdrawPresenter get() {
    // Resolving the provider inside get() defers DataManager lookup to each request rather than to
    // factory creation.
    return new AliWithdrawPresenter(mDataManagerProvider.get());
  }

  public static AliWithdrawPresenter_Factory create(Provider<DataManager> mDataManagerProvider) {
    return new AliWithdrawPresenter_Factory(mDataManagerProvider);
  }

  public static AliWithdrawPresenter newInstance(DataManager mDataManager) {
    return new AliWithdrawPresenter(mDataManager);
  }
}
