/*
 * Supplies DrivingBeginIndexFragment with its presenter for Dagger. create wraps a presenter
 * provider, and each injectMembers call takes a presenter from that provider and passes it, with
 * the fragment, to the base-fragment injector.
 */
package cn.dradetec.driver.ui.main.fragment.driving;

import cn.dradetec.driver.base.BaseFragment_MembersInjector;
import cn.dradetec.driver.presenter.driving.DrivingBeginIndexPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DrivingBeginIndexFragment_MembersInjector
        implements MembersInjector<DrivingBeginIndexFragment> {
    private final Provider<DrivingBeginIndexPresenter> mPresenterProvider;

    public DrivingBeginIndexFragment_MembersInjector(
            Provider<DrivingBeginIndexPresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<DrivingBeginIndexFragment> create(
            Provider<DrivingBeginIndexPresenter> mPresenterProvider) {
        return new DrivingBeginIndexFragment_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(DrivingBeginIndexFragment instance) {
        // get is called on every injection; whether fragments share one presenter depends on how
        // the presenter is scoped.
        BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    }
}
