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
    public void getVerification(String password,String user_id, String type,String code,String phone,String password2) {

        addSubscribe(
                mDataManager.fetchGetCode(password, user_id, type, code, phone, password2)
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
    public void getSetrPhone(String mobile, String code2) {

        addSubscribe(
                mDataManager.fetchPhpne(mobile,code2)
                        .compose(RxUtil.rxSchedulerHelper())
                        .subscribe(new VObserver() {
                            @Override
                            protected void onSuccess(BaseResponse baseResponse) {
                                SPUtils.getInstance().put("mobile", mobile);
                                mView.veriSetrPhone();
                            }

                            @Override
                            protected void onFailure(String msg) {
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
