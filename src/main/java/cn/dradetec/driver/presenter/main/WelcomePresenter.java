/*
 * Presenter for the welcome screen that holds an injected DataManager; its one contract method,
 * getWelcomeData, has an empty body and makes no request.
 */
package cn.dradetec.driver.presenter.main;

import cn.dradetec.driver.base.RxPresenter;
import cn.dradetec.driver.contract.WelcomeContract;
import cn.dradetec.driver.model.DataManager;

import javax.inject.Inject;

public class WelcomePresenter extends RxPresenter<WelcomeContract.View> implements WelcomeContract.Presenter {

    private DataManager mDataManager;

    @Inject
    public WelcomePresenter(DataManager dataManager) {
        mDataManager = dataManager;
    }

    @Override
    public void getWelcomeData() {
    }
}
