/*
 * Presenter for the in-progress order detail screen. It issues polling, detail, cancel, arrival,
 * start, end and charge-rule requests through DataManager and forwards each result to a matching
 * *_done callback on the view. Each call applies RxUtil's scheduler transformer and then one of
 * two response transformers. handleResult hands onNext a payload bean; handleBaseResponse hands it
 * the BaseResponse itself. Every subscription is a CommonSubscriber built with mView, and its
 * Disposable is registered through addSubscribe. Calls do not depend on one another in this class;
 * the order in which the screen triggers them is up to the view.
 */
package cn.dradetec.driver.presenter.driving;

import cn.dradetec.driver.base.RxPresenter;
import cn.dradetec.driver.contract.DrivingDetailContract;
import cn.dradetec.driver.model.DataManager;
import cn.dradetec.driver.model.bean.DriverOrderDetailBean;
import cn.dradetec.driver.model.bean.DriverOrderDetailPollingBean;
import cn.dradetec.driver.model.bean.XBean;
import cn.dradetec.driver.model.http.response.BaseResponse;
import cn.dradetec.driver.util.RxUtil;
import cn.dradetec.driver.widget.CommonSubscriber;

import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

public class DrivingDetailPresenter extends RxPresenter<DrivingDetailContract.View> implements DrivingDetailContract.Presenter {

    /**
     * Injected once through the constructor; every request method below reads it.
     */
    private DataManager mDataManager;

    @Inject
    public DrivingDetailPresenter(DataManager dataManager) {
        mDataManager = dataManager;
    }

    @Override
    public void pollingOrder_(String orderId) {
        // The payload arrives as a DriverOrderDetailPollingBean because handleResult unwraps it. A
        // view that polls repeatedly calls this again each time, and each call adds another
        // Disposable.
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

    @Override
    public void orderInfo_(String orderId) {
        // Full order details arrive as a DriverOrderDetailBean through handleResult, unlike the
        // lighter polling bean above.
        Disposable disposable = mDataManager.orderInfo(orderId)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .subscribeWith(new CommonSubscriber<DriverOrderDetailBean>(mView) {
                    @Override
                    public void onNext(DriverOrderDetailBean driverOrderDetailBean) {
                        mView.orderInfo_done(driverOrderDetailBean);
                    }
                });
        addSubscribe(disposable);

    }

    @Override
    public void cancelOrder_(String orderId) {
        // Only the BaseResponse comes back, so the view sees the server reply rather than an
        // updated order.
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
    public void arriveStartoint_(String orderId, String lang, String lat) {
        // orderId, lang and lat are passed through in this order, matching the go-to-start request
        // in the start screen's presenter.
        Disposable disposable = mDataManager.arriveStartoint(orderId, lang, lat)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleBaseResponse())
                .subscribeWith(new CommonSubscriber<BaseResponse>(mView) {
                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        mView.arriveStartoint_done(baseResponse);
                    }
                });
        addSubscribe(disposable);
    }

    @Override
    public void startService_(String orderId) {
        // Starting service yields an XBean payload through handleResult, while ending service
        // below yields only a BaseResponse.
        Disposable disposable = mDataManager.startService(orderId)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .subscribeWith(new CommonSubscriber<XBean>(mView) {
                    @Override
                    public void onNext(XBean xBean) {
                        mView.startService_done(xBean);
                    }
                });
        addSubscribe(disposable);
    }

    @Override
    public void endService_(String orderId) {
        // Same BaseResponse path as cancelOrder_; endService_done receives the response as is.
        Disposable disposable = mDataManager.endService(orderId)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleBaseResponse())
                .subscribeWith(new CommonSubscriber<BaseResponse>(mView) {
                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        mView.endService_done(baseResponse);
                    }
                });
        addSubscribe(disposable);
    }

    @Override
    public void getChargeRuleUrl_() {
        // Takes no order id; the XBean payload is passed to getChargeRuleUrl_done unchanged.
        Disposable disposable = mDataManager.getChargeRuleUrl()
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .subscribeWith(new CommonSubscriber<XBean>(mView) {
                    @Override
                    public void onNext(XBean xBean) {
                        mView.getChargeRuleUrl_done(xBean);
                    }
                });
        addSubscribe(disposable);
    }

}
