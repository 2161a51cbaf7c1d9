/*
 * Submits a password change and reports the outcome. The old, new and repeated passwords go to
 * DataManager as one request, with no local check that the two new values match. On success the
 * view is told; otherwise a toast is shown. That toast carries either the server's own message or
 * a fixed network-error text.
 */
package cn.dradetec.driver.presenter.mine;

import cn.dradetec.driver.base.RxPresenter;
import cn.dradetec.driver.contract.ModifyPwContract;
import cn.dradetec.driver.model.DataManager;
import cn.dradetec.driver.model.http.VObserver;
import cn.dradetec.driver.model.http.response.BaseResponse;
import cn.dradetec.driver.util.RxUtil;

import com.blankj.utilcode.util.ToastUtils;

import javax.inject.Inject;

public class ModifyPwPresenter extends RxPresenter<ModifyPwContract.View>
        implements ModifyPwContract.Presenter {

    private DataManager mDataManager;

    @Inject
    public ModifyPwPresenter(DataManager dataManager) {
        this.mDataManager = dataManager;
    }

    @Override
    public void toModifyPw(String oldPassword, String newPassword, String rePassword) {
        // No handleResult step is composed, so the raw VObserver decides success versus failure
        // from the BaseResponse.
        addSubscribe(mDataManager.fetchModifyPw(oldPassword, newPassword, rePassword)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(new VObserver() {
                               @Override
                               protected void onSuccess(BaseResponse response) {
                                   mView.modifyPwSuccess();
                               }

                               @Override
                               protected void onFailure(String msg) {
                                   // Shows the server-supplied message verbatim, so the user sees
                                   // why the change was refused.
                                   ToastUtils.showShort(msg);
                               }
                           },
                        throwable -> ToastUtils.showShort("网络出错，请稍后再试")));
    }
}
