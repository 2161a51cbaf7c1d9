/*
 * Dagger factory for MinePresenter. It stores a Provider of DataManager, and get() builds a new
 * presenter from provider.get() on each call. newInstance builds one from a DataManager supplied
 * directly.
 */
package cn.dradetec.driver.presenter.mine;

import cn.dradetec.driver.model.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MinePresenter_Factory
    implements Factory<MinePresenter> {
  private final Provider<DataManager> mDataManagerProvider;

  public MinePresenter_Factory(Provider<DataManager> mDataManagerProvider) {
    this.mDataManagerProvider = mDataManagerProvider;
  }

  @Override
  public MinePresenter get() {
    return new MinePresenter(mDataManagerProvider.get());
  }

  public static MinePresenter_Factory create(Provider<DataManager> mDataManagerProvider) {
    return new MinePresenter_Factory(mDataManagerProvider);
  }

  public static MinePresenter newInstance(DataManager mDataManager) {
    return new MinePresenter(mDataManager);
  }
}
