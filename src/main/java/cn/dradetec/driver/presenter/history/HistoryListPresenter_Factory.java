/*
 * Dagger factory for HistoryListPresenter. The stored provider is asked for a DataManager each
 * time get() runs, so every call returns a new presenter. newInstance does the same from a given
 * DataManager.
 */
package cn.dradetec.driver.presenter.history;

import cn.dradetec.driver.model.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HistoryListPresenter_Factory implements Factory<HistoryListPresenter> {
  private final Provider<DataManager> mDataManagerProvider;

  public HistoryListPresenter_Factory(Provider<DataManager> mDataManagerProvider) {
    this.mDataManagerProvider = mDataManagerProvider;
  }

  @Override
  public HistoryListPresenter get() {
    return new HistoryListPresenter(mDataManagerProvider.get());
  }

  public static HistoryListPresenter_Factory create(Provider<DataManager> mDataManagerProvider) {
    return new HistoryListPresenter_Factory(mDataManagerProvider);
  }

  public static HistoryListPresenter newInstance(DataManager mDataManager) {
    return new HistoryListPresenter(mDataManager);
  }
}
