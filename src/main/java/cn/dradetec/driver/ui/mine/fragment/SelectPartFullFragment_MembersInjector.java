/*
 * Hands a SelectPartFullPresenter to a SelectPartFullFragment: create wraps the Provider, and
 * injectMembers takes one presenter per call and passes it, with the fragment, to
 * BaseFragment_MembersInjector.injectMPresenter.
 */
package cn.dradetec.driver.ui.mine.fragment;

import cn.dradetec.driver.base.BaseFragment_MembersInjector;
import cn.dradetec.driver.presenter.mine.SelectPartFullPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SelectPartFullFragment_MembersInjector implements MembersInjector<SelectPartFullFragment> {
  private final Provider<SelectPartFullPresenter> mPresenterProvider;

  public SelectPartFullFragment_MembersInjector(Provider<SelectPartFullPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SelectPartFullFragment> create(
      Provider<SelectPartFullPresenter> mPresenterProvider) {
    return new SelectPartFullFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SelectPartFullFragment instance) {
    // Provider.get runs on every injection; whether fragments share one presenter depends on the
    // provider's scope.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
