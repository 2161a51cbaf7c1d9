/*
 * Dagger factory that builds OrderDetailPresenter from a DataManager provider. get asks the
 * provider for a DataManager on every call and returns a new presenter each time. create wraps a
 * provider, and newInstance skips providers by taking the DataManager directly.
 */
package cn.dradetec.driver.presenter.order;

import cn.dradetec.driver.model.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OrderDetailPresenter_Factory implements Factory<OrderDetailPresenter> {

    private final Provider<DataManager> mDataManagerProvider;

    public OrderDetailPresenter_Factory(Provider<DataManager> dataManagerProvider) {
        this.mDataManagerProvider = dataManagerProvider;
    }

    @Override
    public OrderDetailPresenter get() {
        return new OrderDetailPresenter(mDataManagerProvider.get());
    }

    public static OrderDetailPresenter_Factory create(Provider<DataManager> dataManagerProvider) {
        return new OrderDetailPresenter_Factory(dataManagerProvider);
    }

    public static OrderDetailPresenter newInstance(DataManager dataManager) {
        return new OrderDetailPresenter(dataManager);
    }

}
