/*
 * Dagger Factory for AccountFlowPresenter. It holds a DataManager provider and asks it for a
 * DataManager on each get(), so every call yields a new presenter.
 */
package cn.dradetec.driver.presenter;

import cn.dradetec.driver.model.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AccountFlowPresenter_Factory implements Factory<AccountFlowPresenter> {
  private final Provider<DataManager> mDataManagerProvider;

  public AccountFlowPresenter_Factory(Provider<DataManager> mDataManagerProvider) {  
    this.mDataManagerProvider = mDataManagerProvider;
  }

  @Override
  public AccountFlowPresenter get() {  
    return new AccountFlowPresenter(mDataManagerProvider.get());
  }

  public static AccountFlowPresenter_Factory create(Provider<DataManager> mDataManagerProvider) {  
    return new AccountFlowPresenter_Factory(mDataManagerProvider);
  }

  /** Proxies {@link AccountFlowPresenter#AccountFlowPresenter(DataManager)}. */
  public static AccountFlowPresenter newInstance(DataManager mDataManager) {  
    // Builds a presenter from a DataManager that is already in hand, without going through a
    // provider.
    return new AccountFlowPresenter(mDataManager);
  }
}
