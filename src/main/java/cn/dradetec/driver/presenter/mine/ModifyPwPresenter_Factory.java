/*
 * Dagger factory for ModifyPwPresenter. get() asks the Provider for a DataManager on every call
 * and constructs a fresh presenter. newInstance does the same from a DataManager supplied
 * directly.
 */
package cn.dradetec.driver.presenter.mine;

import cn.dradetec.driver.model.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ModifyPwPresenter_Factory
    implements Factory<ModifyPwPresenter> {
  private final Provider<DataManager> mDataManagerProvider;

  public ModifyPwPresenter_Factory(Provider<DataManager> mDataManagerProvider) {
    this.mDataManagerProvider = mDataManagerProvider;
  }

  @Override
  public ModifyPwPresenter get() {
    return new ModifyPwPresenter(mDataManagerProvider.get());
  }

  public static ModifyPwPresenter_Factory create(Provider<DataManager> mDataManagerProvider) {
    return new ModifyPwPresenter_Factory(mDataManagerProvider);
  }

  public static ModifyPwPresenter newInstance(DataManager mDataManager) {
    return new ModifyPwPresenter(mDataManager);
  }
}
