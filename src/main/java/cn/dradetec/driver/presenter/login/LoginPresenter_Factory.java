package cn.dradetec.driver.presenter.login;

import cn.dradetec.driver.model.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Supplies LoginPresenter from a DataManager provider. get() asks the provider again and returns a
 * new presenter on every call.
 */
public final class LoginPresenter_Factory implements Factory<LoginPresenter> {
  private final Provider<DataManager> mDataManagerProvider;

  public LoginPresenter_Factory(Provider<DataManager> mDataManagerProvider) {
    this.mDataManagerProvider = mDataManagerProvider;
  }

  @Override
  public LoginPresenter get() {
    return new LoginPresenter(mDataManagerProvider.get());
  }

  public static LoginPresenter_Factory create(Provider<DataManager> mDataManagerProvider) {
    return new LoginPresenter_Factory(mDataManagerProvider);
  }

  /**
   * Builds a presenter from an existing DataManager without going through a provider.
   */
  public static LoginPresenter newInstance(DataManager mDataManager) {
    return new LoginPresenter(mDataManager);
  }
}
