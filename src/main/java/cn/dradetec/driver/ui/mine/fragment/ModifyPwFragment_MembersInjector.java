/*
 * Dagger members injector that sets ModifyPwFragment's presenter field by delegating to
 * BaseFragment_MembersInjector. injectMembers asks the provider for a presenter on each call, so
 * whether instances are shared depends on how the provider is scoped.
 */
package cn.dradetec.driver.ui.mine.fragment;

import cn.dradetec.driver.base.BaseFragment_MembersInjector;
import cn.dradetec.driver.presenter.mine.ModifyPwPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ModifyPwFragment_MembersInjector implements MembersInjector<ModifyPwFragment> {
  private final Provider<ModifyPwPresenter> mPresenterProvider;

  public ModifyPwFragment_MembersInjector(Provider<ModifyPwPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ModifyPwFragment> create(
      Provider<ModifyPwPresenter> mPresenterProvider) {
    return new ModifyPwFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ModifyPwFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
