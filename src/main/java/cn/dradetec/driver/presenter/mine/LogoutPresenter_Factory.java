/*
 * Dagger factory for LogoutPresenter. get() pulls a DataManager from the stored Provider each time
 * and returns a new presenter. newInstance is the direct path that needs no provider.
 */
package cn.dradetec.driver.presenter.mine;

import cn.dradetec.driver.model.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LogoutPresenter_Factory
    implements Factory<LogoutPresenter> {
  private final Provider<DataManager> mDataManagerProvider;

  public LogoutPresenter_Factory(Provider<DataManager> mDataManagerProvider) {
    this.mDataManagerProvider = mDataManagerProvider;
  }

  @Override
  public LogoutPresenter get() {
    return new LogoutPresenter(mDataManagerProvider.get());
  }

  public static LogoutPresenter_Factory create(Provider<DataManager> mDataManagerProvider) {
    return new LogoutPresenter_Factory(mDataManagerProvider);
  }

  public static LogoutPresenter newInstance(DataManager mDataManager) {
    return new LogoutPresenter(mDataManager);
  }
}
