/*
 * Presenter for the start-of-driving screen: it sends cancel, go-to-start and polling requests for
 * one order through DataManager and passes each result to the view. Every method builds the same
 * chain: the DataManager request, RxUtil's scheduler transformer, then a response transformer. It
 * then subscribes a CommonSubscriber built with mView and registers the Disposable through
 * RxPresenter's addSubscribe. The onNext callbacks call mView directly, so a view must be attached
 * when a result arrives.
 */
package cn.dradetec.driver.presenter.driving;

import cn.dradetec.driver.base.RxPresenter;
import cn.dradetec.driver.contract.DrivingBeginIndexContract;
import cn.dradetec.driver.model.DataManager;
import cn.dradetec.driver.model.bean.DriverOrderDetailPollingBean;
import cn.dradetec.driver.model.http.response.BaseResponse;
import cn.dradetec.driver.util.RxUtil;
import cn.dradetec.driver.widget.CommonSubscriber;

import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

public class DrivingBeginIndexPresenter extends RxPresenter<DrivingBeginIndexContract.View> implements DrivingBeginIndexContract.Presenter {

    /**
     * Set once by injection and shared by every request method.
     */
    private DataManager mDataManager;

    @Inject
    public DrivingBeginIndexPresenter(DataManager dataManager) {
        mDataManager = dataManager;
    }

    @Override
    public void cancelOrder_(String orderId) {
        // handleBaseResponse keeps the whole BaseResponse as the item, so cancelOrder_done
        // receives the response itself rather than a payload.
        Disposable disposable = mDataManager.cancelOrder(orderId)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleBaseResponse())
                .subscribeWith(new CommonSubscriber<BaseResponse>(mView) {
                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        mView.cancelOrder_done(baseResponse);
                    }
                });
        addSubscribe(disposable);
    }

    @Override
    public void gotoStartoint_(String orderId, String lang, String lat) {
        // orderId, lang and lat are forwarded unchanged and in this order; the view gets the
        // BaseResponse in gotoStartoint_done.
        Disposable disposable = mDataManager.gotoStartoint(orderId, lang, lat)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleBaseResponse())
                .subscribeWith(new CommonSubscriber<BaseResponse>(mView) {
                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        mView.gotoStartoint_done(baseResponse);
                    }
                });
        addSubscribe(disposable);
    }

    @Override
    public void pollingOrder_(String orderId) {
        // Here handleResult is used instead, and the item type becomes
        // DriverOrderDetailPollingBean, so onNext receives the payload rather than a BaseResponse.
        Disposable disposable = mDataManager.pollingOrder(orderId)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .subscribeWith(new CommonSubscriber<DriverOrderDetailPollingBean>(mView) {
                    @Override
                    public void onNext(DriverOrderDetailPollingBean driverOrderDetailPollingBean) {
                        mView.pollingOrder_done(driverOrderDetailPollingBean);
                    }
                });
        addSubscribe(disposable);
    }

}
