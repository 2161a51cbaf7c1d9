/*
 * Dagger members injector that fills an UrgentFragment's presenter field. Each injectMembers call
 * takes a ContactPresenter from the provider and passes it to
 * BaseFragment_MembersInjector.injectMPresenter.
 */
package cn.dradetec.driver.ui.mine.fragment;

import cn.dradetec.driver.base.BaseFragment_MembersInjector;
import cn.dradetec.driver.presenter.contact.ContactPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UrgentFragment_MembersInjector implements MembersInjector<UrgentFragment> {
  private final Provider<ContactPresenter> mPresenterProvider;

  public UrgentFragment_MembersInjector(Provider<ContactPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<UrgentFragment> create(
      Provider<ContactPresenter> mPresenterProvider) {
    return new UrgentFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(UrgentFragment instance) {
    // This must have run before onclick calls mPresenter.getContact.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
