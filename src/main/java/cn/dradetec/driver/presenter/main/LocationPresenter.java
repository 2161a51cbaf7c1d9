/*
 * Handles the driver requests made from the main screen: order grabbing, location reporting,
 * wallet balance, the commute request, config lookup and the driver auth URL. Every method except
 * requestGetDriverBalance pairs RxUtil.handleResult() or handleBaseResponse() with a
 * CommonSubscriber bound to mView that overrides only onNext. requestGetDriverBalance instead uses
 * a VObserver plus an error lambda and shows toasts when it fails. All subscriptions go to
 * addSubscribe.
 */
package cn.dradetec.driver.presenter.main;

import cn.dradetec.driver.base.RxPresenter;
import cn.dradetec.driver.contract.LocationContract;
import cn.dradetec.driver.model.DataManager;
import cn.dradetec.driver.model.bean.ConfigInfoBean;
import cn.dradetec.driver.model.bean.DriverOrderGrabbingBean;
import cn.dradetec.driver.model.bean.WalletBean;
import cn.dradetec.driver.model.bean.XBean;
import cn.dradetec.driver.model.http.VObserver;
import cn.dradetec.driver.model.http.response.BaseResponse;
import cn.dradetec.driver.util.RxUtil;
import cn.dradetec.driver.widget.CommonSubscriber;

import com.blankj.utilcode.util.ToastUtils;

import javax.inject.Inject;

public class LocationPresenter extends RxPresenter<LocationContract.View> implements LocationContract.Presenter {
    private DataManager mDataManager;

    @Inject
    public LocationPresenter(DataManager dataManager) {
        mDataManager = dataManager;
    }


    @Override
    public void orderGrabbing_(String longitude, String latitude, String orderNumber) {
        // Longitude comes before latitude in this call, whereas sendLocation passes lat before
        // lon.
        addSubscribe(mDataManager.orderGrabbing(longitude, latitude, orderNumber)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .subscribeWith(new CommonSubscriber<DriverOrderGrabbingBean>(mView) {
                    @Override
                    public void onNext(DriverOrderGrabbingBean bean) {
                        mView.orderGrabbing_done(bean);
                    }
                })
        );
    }

    @Override
    public void sendLocation(String lat, String lon) {
        // handleBaseResponse keeps the stream typed as BaseResponse, so onNext gets the response
        // wrapper itself; the body is ignored and only its arrival is reported.
        addSubscribe(mDataManager.fetchLocationInfo(lat, lon)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleBaseResponse())
                .subscribeWith(new CommonSubscriber<BaseResponse>(mView) {
                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        mView.sendLocationSuccess();
                    }
                })
        );
    }

    @Override
    public void requestGetDriverBalance(int type) {
        addSubscribe(mDataManager.requestGetDriverBalance()
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(new VObserver<WalletBean>() {

                    @Override
                    protected void onSuccess(BaseResponse<WalletBean> wallet) {
                        mView.requestGetDriverBalanceSuccess(wallet.getData(), type);
                    }

                    @Override
                    protected void onFailure(String msg) {
                        ToastUtils.showShort(msg);
                    }
                }, throwable -> {
                    ToastUtils.showShort("网络出错，请稍后再试");
                })
        );
    }

    @Override
    public void sendCommute() {
        addSubscribe(mDataManager.fetchCommute()
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleBaseResponse())
                .subscribeWith(new CommonSubscriber<BaseResponse>(mView) {
                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        // Only the server's message text reaches the view, read from the
                        // BaseResponse that passed handleBaseResponse.
                        mView.sendCommuteSuccess(baseResponse.getMsg());
                    }
                })
        );
    }

    @Override
    public void fetchConfigInfo(int type) {
        addSubscribe(mDataManager.fetchConfigInfo()
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .subscribeWith(new CommonSubscriber<ConfigInfoBean>(mView) {
                    @Override
                    public void onNext(ConfigInfoBean bean) {
                        mView.fetchConfigInfoSuccess(bean, type);
                    }
                })
        );
    }


    @Override
    public void getDriverAuthUrl_(){
        addSubscribe(mDataManager.getDriverAuthUrl()
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .subscribeWith(new CommonSubscriber<XBean>(mView) {
                    @Override
                    public void onNext(XBean bean) {
                        // The XBean is passed through unchanged; handleResult has already
                        // unwrapped it from the response.
                        mView.getDriverAuthUrl_done(bean);
                    }
                })
        );
    }
}
