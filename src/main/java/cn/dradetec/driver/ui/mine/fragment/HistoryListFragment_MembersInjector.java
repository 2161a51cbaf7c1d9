/*
 * Sets a HistoryListFragment's presenter by taking one from the held Provider each time
 * injectMembers runs and passing it to BaseFragment_MembersInjector.injectMPresenter.
 */
package cn.dradetec.driver.ui.mine.fragment;

import cn.dradetec.driver.base.BaseFragment_MembersInjector;
import cn.dradetec.driver.presenter.history.HistoryListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HistoryListFragment_MembersInjector implements MembersInjector<HistoryListFragment> {
  private final Provider<HistoryListPresenter> mPresenterProvider;

  public HistoryListFragment_MembersInjector(Provider<HistoryListPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<HistoryListFragment> create(Provider<HistoryListPresenter> mPresenterProvider) {
    return new HistoryListFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(HistoryListFragment instance) {
    // Every injection call asks the provider again; whether that gives a new presenter depends on
    // how the provider is scoped.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
