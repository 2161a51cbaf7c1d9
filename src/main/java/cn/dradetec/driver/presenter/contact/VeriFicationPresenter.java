/*
 * Requests a verification code for a mobile number and submits a new-phone code with an integer
 * type, reporting each success to the view through its own callback. Each request runs through the
 * scheduler transformer and is observed by a VObserver whose onFailure receives the server
 * message. Each is registered with addSubscribe, and stream errors give a fixed network-error
 * toast. Nothing is stored locally, unlike SetrphonePresenter, which saves the number.
 */
package cn.dradetec.driver.presenter.contact;

import cn.dradetec.driver.base.RxPresenter;
import cn.dradetec.driver.contract.VeriFicationContract;
import cn.dradetec.driver.model.DataManager;
import cn.dradetec.driver.model.http.VObserver;
import cn.dradetec.driver.model.http.response.BaseResponse;
import cn.dradetec.driver.util.RxUtil;
import cn.dradetec.driver.util.ToastUtil;

import com.blankj.utilcode.util.ToastUtils;

import io.reactivex.functions.Consumer;

import javax.inject.Inject;

public class VeriFicationPresenter extends RxPresenter<VeriFicationContract.View> implements VeriFicationContract.Presenter {

    private DataManager mDataManager;

    @Inject
    public VeriFicationPresenter(DataManager mDataManager) {
        this.mDataManager = mDataManager;
    }

    @Override
    public void getCode(String device,String timestamp, String ext,String signature,String mobile,String fromType) {

        addSubscribe(
                mDataManager.fetchGetCode(device, timestamp, ext, signature, mobile, fromType)
                        .compose(RxUtil.rxSchedulerHelper())
                        .subscribe(new VObserver() {
                            @Override
                            protected void onSuccess(BaseResponse baseResponse) {
                                mView.sendCodeSuccess();
                            }

                            @Override
                            protected void onFailure(String msg) {
                                ToastUtils.showShort(msg);

                            }
                        }, e -> ToastUtils.showShort("网络出错，请稍后再试"))
        );


    }

    @Override
    public void submitNewPhone(String code, int type) {

        addSubscribe(
                mDataManager.fetchSubmitNewPhone(code,type)
                        .compose(RxUtil.rxSchedulerHelper())
                        .subscribe(new VObserver() {
                            @Override
                            protected void onSuccess(BaseResponse baseResponse) {
                                mView.submitNewPhoneSuccess();
                            }

                            @Override
                            protected void onFailure(String msg) {
                                ToastUtil.shortShow(msg);
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable e) throws Exception {
                                // Connectivity is not checked here, so offline errors and server
                                // errors share one message.
                                ToastUtils.showShort("网络出错，请稍后再试");
                            }
                        })
        );


    }

    }
