/*
 * Dagger factory that builds OrderTabPresenter from a DataManager provider. get asks the provider
 * for a DataManager on every call and returns a new presenter each time. create wraps a provider,
 * and newInstance takes the DataManager directly.
 */
package cn.dradetec.driver.presenter.order;

import cn.dradetec.driver.model.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OrderTabPresenter_Factory implements Factory<OrderTabPresenter> {

    private final Provider<DataManager> mDataManagerProvider;

    public OrderTabPresenter_Factory(Provider<DataManager> dataManagerProvider) {
        this.mDataManagerProvider = dataManagerProvider;
    }

    @Override
    public OrderTabPresenter get() {
        return new OrderTabPresenter(mDataManagerProvider.get());
    }

    public static OrderTabPresenter_Factory create(Provider<DataManager> dataManagerProvider) {
        return new OrderTabPresenter_Factory(dataManagerProvider);
    }

    public static OrderTabPresenter newInstance(DataManager dataManager) {
        return new OrderTabPresenter(dataManager);
    }

}
