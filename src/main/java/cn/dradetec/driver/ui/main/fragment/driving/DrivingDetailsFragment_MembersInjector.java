/*
 * Supplies DrivingDetailsFragment with a DrivingDetailPresenter for Dagger. create wraps the
 * provider, and each injectMembers call takes a presenter from it and passes it, with the
 * fragment, to the base-fragment injector.
 */
package cn.dradetec.driver.ui.main.fragment.driving;

import cn.dradetec.driver.base.BaseFragment_MembersInjector;
import cn.dradetec.driver.presenter.driving.DrivingDetailPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DrivingDetailsFragment_MembersInjector
        implements MembersInjector<DrivingDetailsFragment> {
    private final Provider<DrivingDetailPresenter> mPresenterProvider;

    public DrivingDetailsFragment_MembersInjector(
            Provider<DrivingDetailPresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<DrivingDetailsFragment> create(
            Provider<DrivingDetailPresenter> mPresenterProvider) {
        return new DrivingDetailsFragment_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(DrivingDetailsFragment instance) {
        // A fresh get on each injection; whether instances are shared depends on the presenter's
        // scope.
        BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    }
}
