/*
 * Drives the account screens: password login, registration, verification-code requests and
 * password reset, each as one DataManager request. Every method composes
 * RxUtil.rxSchedulerHelper() and uses RxJava's two-argument subscribe. The VObserver receives the
 * response, and a separate Consumer receives stream errors, so a thrown error never reaches
 * onFailure. Successful results go to a matching view callback. Failures and errors only produce
 * toasts and reset nothing on the view. Each Disposable is handed to addSubscribe.
 */
package cn.dradetec.driver.presenter.login;

import cn.dradetec.driver.base.RxPresenter;
import cn.dradetec.driver.contract.LoginContract;
import cn.dradetec.driver.model.DataManager;
import cn.dradetec.driver.model.bean.LoginBean;
import cn.dradetec.driver.model.http.VObserver;
import cn.dradetec.driver.model.http.response.BaseResponse;
import cn.dradetec.driver.util.RxUtil;
import cn.dradetec.driver.util.ToastUtil;

import com.blankj.utilcode.util.ToastUtils;

import io.reactivex.functions.Consumer;

import javax.inject.Inject;

public class LoginPresenter extends RxPresenter<LoginContract.View> implements LoginContract.Presenter {

    private DataManager mDataManager;

    @Inject
    public LoginPresenter(DataManager dataManager) {
        mDataManager = dataManager;
    }

    @Override
    public void getLogin(String phone, String password) {
        addSubscribe(mDataManager.fetchLoginInfo(phone, password)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(new VObserver<LoginBean>() {
                               @Override
                               protected void onSuccess(BaseResponse<LoginBean> response) {
                                   mView.loginSuccess(response.getData());
                               }

                               @Override
                               protected void onFailure(String msg) {
                                   // Failure messages here and in getRegistered go through the
                                   // app's ToastUtil, while getVerification and getForget use the
                                   // library's ToastUtils.
                                   ToastUtil.shortShow(msg);
                               }
                           }, new Consumer<Throwable>() {
                               @Override
                               public void accept(Throwable throwable) throws Exception {
                                   // Any Throwable, whatever its cause, produces the same fixed
                                   // Chinese network-error toast; the throwable itself is neither
                                   // logged nor inspected.
                                   ToastUtils.showShort("网络出错，请稍后再试");
                               }
                           }
                ));

    }

    @Override
    public void getRegistered(String phone, String password, String code) {
        // Registration sends phone, password and code in that order, while getForget's call to
        // fetchforget takes phone, then code, then password.
        addSubscribe(mDataManager.fetchRegiteredInfo(phone, password, code)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(new VObserver<LoginBean>() {
                               @Override
                               protected void onSuccess(BaseResponse<LoginBean> response) {
                                   // The view receives the same LoginBean type as for login,
                                   // through its own registeredSuccess callback.
                                   mView.registeredSuccess(response.getData());

                               }

                               @Override
                               protected void onFailure(String msg) {
                                   ToastUtil.shortShow(msg);
                               }
                           }, new Consumer<Throwable>() {
                               @Override
                               public void accept(Throwable throwable) throws Exception {
                                   ToastUtils.showShort("网络出错，请稍后再试");
                               }
                           }
                ));
    }

    @Override
    public void getVerification(String device, String timestamp, String ext, String signature, String mobile, String fromType) {
        // This is the same fetchGetCode request as LoginJtzPresenter.fetchSendCode, but it reports
        // through VObserver instead of CommonSubscriber, so failures appear here as toasts.
        addSubscribe(mDataManager.fetchGetCode(device, timestamp, ext, signature, mobile, fromType)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(new VObserver() {
                               @Override
                               protected void onSuccess(BaseResponse response) {
                                   mView.verificationSuccess();
                               }

                               @Override
                               protected void onFailure(String msg) {
                                   ToastUtils.showShort(msg);
                               }
                           }, new Consumer<Throwable>() {
                               @Override
                               public void accept(Throwable throwable) throws Exception {
                                   ToastUtils.showShort("网络出错，请稍后再试");
                               }
                           }
                ));

    }

    @Override
    public void getForget(String phone, String code, String password) {
        // At this call code comes before password, matching the parameter order of getForget.
        addSubscribe(mDataManager.fetchforget(phone, code, password)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(new VObserver<LoginBean>() {
                               @Override
                               protected void onSuccess(BaseResponse<LoginBean> response) {
                                   mView.forgetSuccess(response.getData());
                               }

                               @Override
                               protected void onFailure(String msg) {
                                   // A failure shows the server message and calls nothing on the
                                   // view, so forgetSuccess fires only on success.
                                   ToastUtils.showShort(msg);
                               }
                           }, new Consumer<Throwable>() {
                               @Override
                               public void accept(Throwable throwable) throws Exception {
                                   ToastUtils.showShort("网络出错，请稍后再试");
                               }
                           }
                ));
    }
}
