/*
 * Dagger factory for AuthPresenter, holding a Provider of DataManager. get() builds a fresh
 * presenter from provider.get() on every call. create wraps a provider, and newInstance constructs
 * from a ready DataManager.
 */
package cn.dradetec.driver.presenter.mine;

import cn.dradetec.driver.model.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AuthPresenter_Factory
    implements Factory<AuthPresenter> {
  private final Provider<DataManager> mDataManagerProvider;

  public AuthPresenter_Factory(Provider<DataManager> mDataManagerProvider) {
    this.mDataManagerProvider = mDataManagerProvider;
  }

  @Override
  public AuthPresenter get() {
    return new AuthPresenter(mDataManagerProvider.get());
  }

  public static AuthPresenter_Factory create(Provider<DataManager> mDataManagerProvider) {
    return new AuthPresenter_Factory(mDataManagerProvider);
  }

  public static AuthPresenter newInstance(DataManager mDataManager) {
    return new AuthPresenter(mDataManager);
  }
}
