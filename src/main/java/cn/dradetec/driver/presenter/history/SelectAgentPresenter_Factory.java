/*
 * Dagger factory for SelectAgentPresenter. get() asks the stored provider for a DataManager on
 * each call and wraps it in a new presenter. The static create and newInstance methods give the
 * same results without an existing factory.
 */
package cn.dradetec.driver.presenter.history;

import cn.dradetec.driver.model.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SelectAgentPresenter_Factory implements Factory<SelectAgentPresenter> {
  private final Provider<DataManager> mDataManagerProvider;

  public SelectAgentPresenter_Factory(Provider<DataManager> mDataManagerProvider) {
    this.mDataManagerProvider = mDataManagerProvider;
  }

  @Override
  public SelectAgentPresenter get() {
    return new SelectAgentPresenter(mDataManagerProvider.get());
  }

  public static SelectAgentPresenter_Factory create(Provider<DataManager> mDataManagerProvider) {
    return new SelectAgentPresenter_Factory(mDataManagerProvider);
  }

  public static SelectAgentPresenter newInstance(DataManager mDataManager) {
    return new SelectAgentPresenter(mDataManager);
  }
}
