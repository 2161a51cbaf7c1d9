/*
 * Submits a mobile number and a name through DataManager and notifies the view only when the
 * response counts as successful. Failures appear only as toasts and leave the view state
 * unchanged. The raw VObserver type is used, so the response body type is not checked.
 */
package cn.dradetec.driver.presenter.contact;

import cn.dradetec.driver.base.RxPresenter;
import cn.dradetec.driver.contract.ContactContract;
import cn.dradetec.driver.model.DataManager;
import cn.dradetec.driver.model.http.VObserver;
import cn.dradetec.driver.model.http.response.BaseResponse;
import cn.dradetec.driver.util.RxUtil;
import cn.dradetec.driver.util.ToastUtil;

import com.blankj.utilcode.util.ToastUtils;

import io.reactivex.functions.Consumer;

import javax.inject.Inject;

public class ContactPresenter extends RxPresenter<ContactContract.View> implements ContactContract.Presenter {

    private DataManager mDataManager;

    @Inject
    public ContactPresenter(DataManager mDataManager) {
        this.mDataManager = mDataManager;
    }


    @Override
    public void getContact(String mobile, String name) {
        addSubscribe(
                mDataManager.fetContact(mobile,name)
                        .compose(RxUtil.rxSchedulerHelper())
                        .subscribe(new VObserver() {
                            @Override
                            protected void onSuccess(BaseResponse baseResponse) {
                                // The response contents are ignored; the view learns only that the
                                // call succeeded.
                                mView.contactSuccess();
                            }

                            @Override
                            protected void onFailure(String msg) {
                                ToastUtil.shortShow(msg);
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable e) throws Exception {
                                // Every stream error, including a lost connection, shows the same
                                // generic network message here.
                                ToastUtils.showShort("网络出错，请稍后再试");
                            }
                        })
        );


    }
}
