/*
 * Handles a phone number change through two requests. getVerification asks for a code for a mobile
 * number, and getSetrPhone submits a number together with a code. Both use the scheduler
 * transformer and a VObserver. Only the second writes locally: after success it stores the number
 * under the "mobile" key in the default SPUtils store. Response failures and stream errors become
 * toasts and leave the view state unchanged.
 */
package cn.dradetec.driver.presenter.contact;

import cn.dradetec.driver.base.RxPresenter;
import cn.dradetec.driver.contract.SetrphoneContract;
import cn.dradetec.driver.model.DataManager;
import cn.dradetec.driver.model.http.VObserver;
import cn.dradetec.driver.model.http.response.BaseResponse;
import cn.dradetec.driver.util.RxUtil;
import cn.dradetec.driver.util.ToastUtil;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;

import io.reactivex.functions.Consumer;

import javax.inject.Inject;

public class SetrphonePresenter extends RxPresenter<SetrphoneContract.View> implements SetrphoneContract.Presenter {

    private DataManager mDataManager;

    @Inject
    public SetrphonePresenter(DataManager mDataManager) {
        this.mDataManager = mDataManager;
    }

    @Override
    public void getVerification(String device,String timestamp, String ext,String signature,String mobile,String fromType) {

        addSubscribe(
                mDataManager.fetchGetCode(device, timestamp, ext, signature, mobile, fromType)
                        .compose(RxUtil.rxSchedulerHelper())
                        .subscribe(new VObserver() {
                            @Override
                            protected void onSuccess(BaseResponse baseResponse) {
                                mView.verificationSuccess();
                            }

                            @Override
                            protected void onFailure(String msg) {
                                ToastUtils.showShort(msg);

                            }
                        }, e -> ToastUtils.showShort("网络出错，请稍后再试"))
        );


    }

    @Override
    public void getSetrPhone(String mobile, String checkCode) {

        addSubscribe(
                mDataManager.fetchPhpne(mobile,checkCode)
                        .compose(RxUtil.rxSchedulerHelper())
                        .subscribe(new VObserver() {
                            @Override
                            protected void onSuccess(BaseResponse baseResponse) {
                                // The number is saved before the view is notified, so any read of
                                // the "mobile" preference inside veriSetrPhone already sees the
                                // new value.
                                SPUtils.getInstance().put("mobile", mobile);
                                mView.veriSetrPhone();
                            }

                            @Override
                            protected void onFailure(String msg) {
                                // The server message is shown through the app's ToastUtil here,
                                // while the code request shows it through ToastUtils.
                                ToastUtil.shortShow(msg);
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable e) throws Exception {
                                ToastUtils.showShort("网络出错，请稍后再试");
                            }
                        })
        );


    }

    }
