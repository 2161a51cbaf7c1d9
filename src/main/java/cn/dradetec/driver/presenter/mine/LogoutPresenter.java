/*
 * Sends a logout request and tells the view only when it succeeds. A server-reported failure and a
 * stream error both call TokenUtil.loginToNewToken() instead of notifying the view. The stream
 * uses rxSchedulerHelper with no handleResult step, so VObserver chooses between onSuccess and
 * onFailure.
 */
package cn.dradetec.driver.presenter.mine;

import cn.dradetec.driver.base.RxPresenter;
import cn.dradetec.driver.contract.LogoutContract;
import cn.dradetec.driver.model.DataManager;
import cn.dradetec.driver.model.http.VObserver;
import cn.dradetec.driver.model.http.response.BaseResponse;
import cn.dradetec.driver.util.RxUtil;
import cn.dradetec.driver.util.TokenUtil;

import javax.inject.Inject;

public class LogoutPresenter extends RxPresenter<LogoutContract.View>
        implements LogoutContract.Presenter {

    private DataManager mDataManager;

    @Inject
    public LogoutPresenter(DataManager dataManager){
        this.mDataManager = dataManager;
    }

    /**
     * 注销登录
     */
    @Override
    public void fetchLogout() {
        addSubscribe(mDataManager.fetchLogout()
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(new VObserver() {
                    @Override
                    protected void onSuccess(BaseResponse response) {
                        mView.fetchLogoutSuccess();
                    }

                    @Override
                    protected void onFailure(String msg) {
                        // The failure message is dropped. This branch and the error consumer below
                        // take the same path, so mView is reached only from onSuccess.
                        TokenUtil.loginToNewToken();
                    }
                }, throwable -> {
                    // Covers throwables that never reach VObserver's success/failure split; the
                    // handling matches onFailure.
                    TokenUtil.loginToNewToken();
                }));
    }
}
