/*
 * Dagger members injector that fills a SetrphoneFragment's presenter field. Each injectMembers
 * call takes a SetrphonePresenter from the provider and hands it to
 * BaseFragment_MembersInjector.injectMPresenter.
 */
package cn.dradetec.driver.ui.mine.fragment;

import cn.dradetec.driver.base.BaseFragment_MembersInjector;
import cn.dradetec.driver.presenter.contact.SetrphonePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SetrphoneFragment_MembersInjector implements MembersInjector<SetrphoneFragment> {
  private final Provider<SetrphonePresenter> mPresenterProvider;

  public SetrphoneFragment_MembersInjector(Provider<SetrphonePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SetrphoneFragment> create(
      Provider<SetrphonePresenter> mPresenterProvider) {
    return new SetrphoneFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SetrphoneFragment instance) {
    // The provider's scope decides whether fragments share one presenter. This must run before
    // onclick uses mPresenter.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
