/*
 * Runs the two steps of the mobile-number login: fetchSendCode requests a verification code, and
 * fetchJtzLogin submits the number with the received code. Both subscribe a CommonSubscriber bound
 * to mView that overrides only onNext, so error and completion handling is whatever
 * CommonSubscriber provides.
 */
package cn.dradetec.driver.presenter.login;

import cn.dradetec.driver.base.RxPresenter;
import cn.dradetec.driver.contract.LoginJtzContract;
import cn.dradetec.driver.model.DataManager;
import cn.dradetec.driver.model.bean.LoginJtzBean;
import cn.dradetec.driver.model.http.response.BaseResponse;
import cn.dradetec.driver.util.RxUtil;
import cn.dradetec.driver.widget.CommonSubscriber;

import javax.inject.Inject;

public class LoginJtzPresenter extends RxPresenter<LoginJtzContract.View> implements LoginJtzContract.Presenter {
    private DataManager mDataManager;

    @Inject
    public LoginJtzPresenter(DataManager dataManager) {
        mDataManager = dataManager;
    }


    @Override
    public void fetchSendCode(String device, String timestamp, String ext, String signature, String mobile, String fromType) {
        // The six values are passed unchanged to fetchGetCode; LoginPresenter.getVerification
        // makes the same call.
        addSubscribe(mDataManager.fetchGetCode(device,timestamp,ext,signature,mobile,fromType)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleBaseResponse())
                .subscribeWith(new CommonSubscriber<BaseResponse>(mView) {
                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        mView.fetchSendCodeSuccess();
                    }
                })
        );
    }

    @Override
    public void fetchJtzLogin(String mobile, String smsCode) {
        addSubscribe(mDataManager.fetchJtzLogin(mobile,smsCode)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .subscribeWith(new CommonSubscriber<LoginJtzBean>(mView) {
                    @Override
                    public void onNext(LoginJtzBean bean) {
                        mView.fetchJtzLoginSuccess(bean);
                    }
                })
        );
    }
}
