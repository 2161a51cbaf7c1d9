/*
 * Supplies a VerifiedFragment with its presenter. create wraps a VerifiedPresenter provider. Each
 * injectMembers call takes one presenter from that provider and stores it through
 * BaseFragment_MembersInjector.injectMPresenter.
 */
package cn.dradetec.driver.ui.mine.fragment;

import cn.dradetec.driver.base.BaseFragment_MembersInjector;
import cn.dradetec.driver.presenter.personal.VerifiedPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VerifiedFragment_MembersInjector implements MembersInjector<VerifiedFragment> {
  private final Provider<VerifiedPresenter> mPresenterProvider;

  public VerifiedFragment_MembersInjector(Provider<VerifiedPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<VerifiedFragment> create(
      Provider<VerifiedPresenter> mPresenterProvider) {
    return new VerifiedFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(VerifiedFragment instance) {
    // Calls get on every injection, so whether two injections share one presenter depends on the
    // provider's scope.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
