/*
 * Dagger Factory for SetrphonePresenter. It holds a DataManager provider and creates a new
 * presenter with a freshly provided DataManager on each get().
 */
package cn.dradetec.driver.presenter.contact;

import cn.dradetec.driver.model.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SetrphonePresenter_Factory implements Factory<SetrphonePresenter> {
  private final Provider<DataManager> mDataManagerProvider;

  public SetrphonePresenter_Factory(Provider<DataManager> mDataManagerProvider) {  
    this.mDataManagerProvider = mDataManagerProvider;
  }

  @Override
  public SetrphonePresenter get() {  
    return new SetrphonePresenter(mDataManagerProvider.get());
  }

  public static SetrphonePresenter_Factory create(Provider<DataManager> mDataManagerProvider) {  
    return new SetrphonePresenter_Factory(mDataManagerProvider);
  }

  /** Proxies {@link SetrphonePresenter#SetrphonePresenter(DataManager)}. */
  public static SetrphonePresenter newInstance(DataManager mDataManager) {  
    // Builds a presenter from a DataManager the caller already has, without using the provider.
    return new SetrphonePresenter(mDataManager);
  }
}
