/*
 * Dagger Factory for VeriFicationPresenter. It keeps a DataManager provider, and each get() asks
 * that provider for a DataManager and returns a new presenter built from it.
 */
package cn.dradetec.driver.presenter.contact;

import cn.dradetec.driver.model.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VeriFicationPresenter_Factory implements Factory<VeriFicationPresenter> {
  private final Provider<DataManager> mDataManagerProvider;

  public VeriFicationPresenter_Factory(Provider<DataManager> mDataManagerProvider) {  
    this.mDataManagerProvider = mDataManagerProvider;
  }

  @Override
  public VeriFicationPresenter get() {  
    return new VeriFicationPresenter(mDataManagerProvider.get());
  }

  public static VeriFicationPresenter_Factory create(Provider<DataManager> mDataManagerProvider) {  
    return new VeriFicationPresenter_Factory(mDataManagerProvider);
  }

  /** Proxies {@link VeriFicationPresenter#VeriFicationPresenter(DataManager)}. */
  public static VeriFicationPresenter newInstance(DataManager mDataManager) {  
    // Constructs a presenter straight from a given DataManager, without the provider.
    return new VeriFicationPresenter(mDataManager);
  }
}
