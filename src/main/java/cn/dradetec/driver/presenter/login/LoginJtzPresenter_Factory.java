/*
 * Supplies LoginJtzPresenter instances for Dagger, either through get from the held DataManager
 * provider or through newInstance from a given DataManager.
 */
package cn.dradetec.driver.presenter.login;

import cn.dradetec.driver.model.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginJtzPresenter_Factory implements Factory<LoginJtzPresenter> {
  private final Provider<DataManager> dataManagerProvider;

  public LoginJtzPresenter_Factory(Provider<DataManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public LoginJtzPresenter get() {
    // The provider is queried on each call, so every get returns a new presenter built around
    // whatever DataManager the provider yields.
    return new LoginJtzPresenter(dataManagerProvider.get());
  }

  public static LoginJtzPresenter_Factory create(Provider<DataManager> dataManagerProvider) {
    return new LoginJtzPresenter_Factory(dataManagerProvider);
  }

  public static LoginJtzPresenter newInstance(DataManager dataManager) {
    return new LoginJtzPresenter(dataManager);
  }
}
