/*
 * Dagger Factory for ContactPresenter. It stores a DataManager provider and builds a new presenter
 * from it on every get().
 */
package cn.dradetec.driver.presenter.contact;

import cn.dradetec.driver.model.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ContactPresenter_Factory implements Factory<ContactPresenter> {
  private final Provider<DataManager> mDataManagerProvider;

  public ContactPresenter_Factory(Provider<DataManager> mDataManagerProvider) {  
    this.mDataManagerProvider = mDataManagerProvider;
  }

  @Override
  public ContactPresenter get() {  
    return new ContactPresenter(mDataManagerProvider.get());
  }

  public static ContactPresenter_Factory create(Provider<DataManager> mDataManagerProvider) {  
    return new ContactPresenter_Factory(mDataManagerProvider);
  }

  /** Proxies {@link ContactPresenter#ContactPresenter(DataManager)}. */
  public static ContactPresenter newInstance(DataManager mDataManager) {  
    // Creates a presenter from a DataManager supplied by the caller rather than from a provider.
    return new ContactPresenter(mDataManager);
  }
}
