/*
 * Dagger injector that gives PersFragment its PersonalPresenter: create() wraps the provider, and
 * each injectMembers call takes a presenter from it and stores it through
 * BaseFragment_MembersInjector.injectMPresenter, which is how mPresenter is set before onClick
 * uses it.
 */
package cn.dradetec.driver.ui.mine.fragment;

import cn.dradetec.driver.base.BaseFragment_MembersInjector;
import cn.dradetec.driver.presenter.personal.PersonalPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PersFragment_MembersInjector implements MembersInjector<PersFragment> {
  private final Provider<PersonalPresenter> mPresenterProvider;

  public PersFragment_MembersInjector(Provider<PersonalPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<PersFragment> create(
      Provider<PersonalPresenter> mPresenterProvider) {
    return new PersFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(PersFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
