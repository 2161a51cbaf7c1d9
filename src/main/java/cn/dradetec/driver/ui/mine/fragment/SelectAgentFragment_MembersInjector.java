/*
 * Hands a SelectAgentPresenter to a SelectAgentFragment: create wraps the Provider, and
 * injectMembers takes one presenter from it per call and passes it, with the fragment, to
 * BaseFragment_MembersInjector.injectMPresenter.
 */
package cn.dradetec.driver.ui.mine.fragment;

import cn.dradetec.driver.base.BaseFragment_MembersInjector;
import cn.dradetec.driver.presenter.history.SelectAgentPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SelectAgentFragment_MembersInjector implements MembersInjector<SelectAgentFragment> {
  private final Provider<SelectAgentPresenter> mPresenterProvider;

  public SelectAgentFragment_MembersInjector(Provider<SelectAgentPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SelectAgentFragment> create(
      Provider<SelectAgentPresenter> mPresenterProvider) {
    return new SelectAgentFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SelectAgentFragment instance) {
    // Provider.get runs on every injection; whether fragments share one presenter depends on the
    // provider's scope.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
