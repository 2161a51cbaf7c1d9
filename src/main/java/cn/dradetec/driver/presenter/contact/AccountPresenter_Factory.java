/*
 * Dagger Factory for AccountPresenter. Each get() pulls a DataManager from the stored provider and
 * wraps it in a new presenter.
 */
package cn.dradetec.driver.presenter.contact;

import cn.dradetec.driver.model.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AccountPresenter_Factory implements Factory<AccountPresenter> {
  private final Provider<DataManager> mDataManagerProvider;

  public AccountPresenter_Factory(Provider<DataManager> mDataManagerProvider) {  
    this.mDataManagerProvider = mDataManagerProvider;
  }

  @Override
  public AccountPresenter get() {  
    return new AccountPresenter(mDataManagerProvider.get());
  }

  public static AccountPresenter_Factory create(Provider<DataManager> mDataManagerProvider) {  
    return new AccountPresenter_Factory(mDataManagerProvider);
  }

  /** Proxies {@link AccountPresenter#AccountPresenter(DataManager)}. */
  public static AccountPresenter newInstance(DataManager mDataManager) {  
    // Creates a presenter directly from a given DataManager, with no provider lookup.
    return new AccountPresenter(mDataManager);
  }
}
