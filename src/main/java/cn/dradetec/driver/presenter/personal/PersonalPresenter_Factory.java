/*
 * Dagger factory that builds PersonalPresenter from a DataManager provider. get asks the provider
 * for a DataManager on every call and returns a new presenter each time. create wraps a provider,
 * and newInstance takes the DataManager directly.
 */
package cn.dradetec.driver.presenter.personal;

import cn.dradetec.driver.model.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PersonalPresenter_Factory implements Factory<PersonalPresenter> {

    private final Provider<DataManager> mDataManagerProvider;

    public PersonalPresenter_Factory(Provider<DataManager> dataManagerProvider) {
        this.mDataManagerProvider = dataManagerProvider;
    }

    @Override
    public PersonalPresenter get() {
        return new PersonalPresenter(mDataManagerProvider.get());
    }

    public static PersonalPresenter_Factory create(Provider<DataManager> dataManagerProvider) {
        return new PersonalPresenter_Factory(dataManagerProvider);
    }

    public static PersonalPresenter newInstance(DataManager dataManager) {
        return new PersonalPresenter(dataManager);
    }

}
