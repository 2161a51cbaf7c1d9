/*
 * Sets the user's payment password by turning the plain input into a digest on the client. The
 * digest is sent through DataManager.fetchPayPassword, and the view is told when the request
 * succeeds.
 */
package cn.dradetec.driver.presenter.personal;

import cn.dradetec.driver.base.RxPresenter;
import cn.dradetec.driver.contract.PayPasswordContract;
import cn.dradetec.driver.model.DataManager;
import cn.dradetec.driver.model.http.response.BaseResponse;
import cn.dradetec.driver.util.EncryptUtil;
import cn.dradetec.driver.util.RxUtil;
import cn.dradetec.driver.widget.CommonSubscriber;

import javax.inject.Inject;

public class PayPasswordPresenter extends RxPresenter<PayPasswordContract.View>
                                    implements PayPasswordContract.Presenter {

    private DataManager mDataManager;

    @Inject
    public PayPasswordPresenter(DataManager dataManager){
        mDataManager = dataManager;
    }

    @Override
    public void setPassword(String password) {
        // The fixed suffix is appended before hashing and the digest is lowercased, so the same
        // input always yields the same lowercase string. Changing the suffix, the hash or the case
        // step would send a different value for the same password.
        password = password + "slzd";
        password = EncryptUtil.encryptMD5(password);
        password = password.toLowerCase();
        addSubscribe(mDataManager.fetchPayPassword(password)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleBaseResponse())
                .subscribeWith(new CommonSubscriber<BaseResponse>(mView) {
                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        mView.setPasswordSuccess();
                    }
                }));
    }
}
