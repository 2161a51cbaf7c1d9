/*
 * Fetches config info and passes it to the view as the driver's authentication status.
 */
package cn.dradetec.driver.presenter.mine;

import cn.dradetec.driver.base.RxPresenter;
import cn.dradetec.driver.contract.AuthContract;
import cn.dradetec.driver.model.DataManager;
import cn.dradetec.driver.model.bean.ConfigInfoBean;
import cn.dradetec.driver.util.RxUtil;
import cn.dradetec.driver.widget.CommonSubscriber;

import javax.inject.Inject;

public class AuthPresenter extends RxPresenter<AuthContract.View> implements AuthContract.Presenter {

    private DataManager mDataManager;

    @Inject
    public AuthPresenter(DataManager mDataManager) {
        this.mDataManager = mDataManager;
    }

    @Override
    public void getAuthStatus() {
        // Unlike the withdraw flow, this uses handleResult, so onNext receives the ConfigInfoBean
        // payload itself. Errors stay with CommonSubscriber, so the view is called only on
        // success.
        addSubscribe(mDataManager.fetchConfigInfo()
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .subscribeWith(new CommonSubscriber<ConfigInfoBean>(mView) {
                    @Override
                    public void onNext(ConfigInfoBean configInfoBean) {
                        mView.getAuthStatusSuccess(configInfoBean);
                    }
                }));
    }
}
