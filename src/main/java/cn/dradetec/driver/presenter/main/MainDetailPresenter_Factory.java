/*
 * Supplies MainDetailPresenter instances for Dagger, either through get, which asks the provider
 * for a DataManager on every call, or through newInstance with a DataManager already available.
 */
package cn.dradetec.driver.presenter.main;

import cn.dradetec.driver.model.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MainDetailPresenter_Factory implements Factory<MainDetailPresenter> {
  private final Provider<DataManager> mDataManagerProvider;

  public MainDetailPresenter_Factory(Provider<DataManager> mDataManagerProvider) {
    this.mDataManagerProvider = mDataManagerProvider;
  }

  @Override
  public MainDetailPresenter get() {
    // No instance is shared between calls; each get returns a separate presenter.
    return new MainDetailPresenter(mDataManagerProvider.get());
  }

  public static MainDetailPresenter_Factory create(Provider<DataManager> mDataManagerProvider) {
    return new MainDetailPresenter_Factory(mDataManagerProvider);
  }

  public static MainDetailPresenter newInstance(DataManager mDataManager) {
    return new MainDetailPresenter(mDataManager);
  }
}
