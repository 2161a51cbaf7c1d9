/*
 * Dagger Factory for DialogPresenter. It keeps a DataManager provider and builds a fresh presenter
 * from that provider on every get().
 */
package cn.dradetec.driver.presenter.commondialog;

import cn.dradetec.driver.model.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DialogPresenter_Factory implements Factory<DialogPresenter> {
  private final Provider<DataManager> mDataManagerProvider;

  public DialogPresenter_Factory(Provider<DataManager> mDataManagerProvider) {  
    this.mDataManagerProvider = mDataManagerProvider;
  }

  @Override
  public DialogPresenter get() {  
    return new DialogPresenter(mDataManagerProvider.get());
  }

  public static DialogPresenter_Factory create(Provider<DataManager> mDataManagerProvider) {  
    return new DialogPresenter_Factory(mDataManagerProvider);
  }

  /** Proxies {@link DialogPresenter#DialogPresenter(DataManager)}. */
  public static DialogPresenter newInstance(DataManager mDataManager) {  
    // Constructs a presenter straight from a supplied DataManager instead of a provider.
    return new DialogPresenter(mDataManager);
  }
}
