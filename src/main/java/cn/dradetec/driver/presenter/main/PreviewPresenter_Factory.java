package cn.dradetec.driver.presenter.main;

import cn.dradetec.driver.model.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PreviewPresenter_Factory implements Factory<PreviewPresenter> {
  private final Provider<DataManager> mDataManagerProvider;

  public PreviewPresenter_Factory(Provider<DataManager> mDataManagerProvider) {
    this.mDataManagerProvider = mDataManagerProvider;
  }

  /**
   * Each get() builds a new presenter and reads the DataManager from the provider at that moment.
   */
  @Override
  public PreviewPresenter get() {
    return new PreviewPresenter(mDataManagerProvider.get());
  }

  public static PreviewPresenter_Factory create(Provider<DataManager> mDataManagerProvider) {
    return new PreviewPresenter_Factory(mDataManagerProvider);
  }

  /**
   * newInstance skips the provider and uses the given DataManager.
   */
  public static PreviewPresenter newInstance(DataManager dataManager) {
    return new PreviewPresenter(dataManager);
  }
}
