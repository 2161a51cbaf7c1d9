/*
 * Dagger factory that builds PayPasswordPresenter from a DataManager provider. get asks the
 * provider for a DataManager on every call and returns a new presenter each time. create wraps a
 * provider, and newInstance skips providers by taking the DataManager directly.
 */
package cn.dradetec.driver.presenter.personal;

import cn.dradetec.driver.model.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PayPasswordPresenter_Factory implements Factory<PayPasswordPresenter> {

    private final Provider<DataManager> mDataManagerProvider;

    public PayPasswordPresenter_Factory(Provider<DataManager> dataManagerProvider) {
        this.mDataManagerProvider = dataManagerProvider;
    }

    @Override
    public PayPasswordPresenter get() {
        return new PayPasswordPresenter(mDataManagerProvider.get());
    }

    public static PayPasswordPresenter_Factory create(Provider<DataManager> dataManagerProvider) {
        return new PayPasswordPresenter_Factory(dataManagerProvider);
    }

    public static PayPasswordPresenter newInstance(DataManager dataManager) {
        return new PayPasswordPresenter(dataManager);
    }

}
