/*
 * Dagger factory that builds VerifiedPresenter from a DataManager provider. get asks the provider
 * for a DataManager on every call and returns a new presenter each time. create wraps a provider,
 * and newInstance takes the DataManager directly.
 */
package cn.dradetec.driver.presenter.personal;

import cn.dradetec.driver.model.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VerifiedPresenter_Factory implements Factory<VerifiedPresenter> {

    private final Provider<DataManager> mDataManagerProvider;

    public VerifiedPresenter_Factory(Provider<DataManager> dataManagerProvider) {
        this.mDataManagerProvider = dataManagerProvider;
    }

    @Override
    public VerifiedPresenter get() {
        return new VerifiedPresenter(mDataManagerProvider.get());
    }

    public static VerifiedPresenter_Factory create(Provider<DataManager> dataManagerProvider) {
        return new VerifiedPresenter_Factory(dataManagerProvider);
    }

    public static VerifiedPresenter newInstance(DataManager dataManager) {
        return new VerifiedPresenter(dataManager);
    }

}
