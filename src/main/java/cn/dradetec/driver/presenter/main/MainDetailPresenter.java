/*
 * Backs the order-detail screen with one request per action, each keyed by orderNumber: loading
 * the detail, the receive-order request, price offer and price check, waybill entry, express print
 * and preview, pay status, and weight-based price. Every method composes
 * RxUtil.rxSchedulerHelper() and then one of two RxUtil transformers. handleResult is used where
 * the view gets a typed bean, and handleBaseResponse where it only learns that the call succeeded.
 * Each method subscribes a CommonSubscriber bound to mView that overrides only onNext, so errors
 * go wherever CommonSubscriber sends them. Each Disposable goes to addSubscribe.
 */
package cn.dradetec.driver.presenter.main;

import cn.dradetec.driver.base.RxPresenter;
import cn.dradetec.driver.contract.MainDetailContract;
import cn.dradetec.driver.model.DataManager;
import cn.dradetec.driver.model.bean.ExpressPreviewBean;
import cn.dradetec.driver.model.bean.MainDetailBean;
import cn.dradetec.driver.model.bean.PrintBean;
import cn.dradetec.driver.model.bean.WeightPriceBean;
import cn.dradetec.driver.model.http.response.BaseResponse;
import cn.dradetec.driver.util.RxUtil;
import cn.dradetec.driver.widget.CommonSubscriber;

import javax.inject.Inject;

public class MainDetailPresenter extends RxPresenter<MainDetailContract.View> implements MainDetailContract.Presenter {

    private DataManager mDataManager;

    @Inject
    public MainDetailPresenter(DataManager dataManager) {
        mDataManager = dataManager;
    }

    @Override
    public void fetchMainDetail(String orderNumber) {
        addSubscribe(mDataManager.fetchMainDetail(orderNumber)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .subscribeWith(new CommonSubscriber<MainDetailBean>(mView,true) {
                    @Override
                    public void onNext(MainDetailBean bean) {
                        mView.fetchMainSuccess(bean);
                    }
                })
        );
    }

    @Override
    public void fetchReceiveOrder(String orderNumber) {
        // The DataManager method is fetchReceiverOrder while the presenter method is
        // fetchReceiveOrder; the response body is discarded and only success is signalled.
        addSubscribe(mDataManager.fetchReceiverOrder(orderNumber)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleBaseResponse())
                .subscribeWith(new CommonSubscriber<BaseResponse>(mView) {
                    @Override
                    public void onNext(BaseResponse response) {
                        mView.fetchReceiveOrderSuccess();
                    }
                })
        );

    }

    @Override
    public void fetchOfferPrice(String orderNumber, String price, String weight) {
        // fetchOfferPrice and fetchCheckPrice send the same three strings in the same order
        // (orderNumber, price, weight) and differ only in the DataManager call and the view
        // callback.
        addSubscribe(mDataManager.fetchOfferPrice(orderNumber, price, weight)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleBaseResponse())
                .subscribeWith(new CommonSubscriber<BaseResponse>(mView) {
                    @Override
                    public void onNext(BaseResponse response) {
                        mView.fetchOfferPriceSuccess();
                    }
                })
        );
    }

    @Override
    public void fetchEntryExpress(String orderNumber, String waybill) {
        addSubscribe(mDataManager.fetchEntryExpress(orderNumber, waybill)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleBaseResponse())
                .subscribeWith(new CommonSubscriber<BaseResponse>(mView) {
                    @Override
                    public void onNext(BaseResponse response) {
                        mView.fetchEntryExpressSuccess();
                    }
                })
        );
    }

    @Override
    public void fetchPrintExpress(String orderNumber) {
        addSubscribe(mDataManager.fetchPrintExpress(orderNumber)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .subscribeWith(new CommonSubscriber<PrintBean>(mView) {
                    @Override
                    public void onNext(PrintBean bean) {
                        // Only the image URL from PrintBean reaches the view; every other field of
                        // the bean is dropped here.
                        mView.fetchPrintExpressSuccess(bean.getImg_url());
                    }
                })
        );
    }

    @Override
    public void fetchPayStatus(String orderNumber) {
        // Pay status is reported only as a success through onNext; the response content is never
        // read, so any status detail in it does not reach the view.
        addSubscribe(mDataManager.fetchPayStatus(orderNumber)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleBaseResponse())
                .subscribeWith(new CommonSubscriber<BaseResponse>(mView) {
                    @Override
                    public void onNext(BaseResponse response) {
                        mView.fetchPayStatusSuccess();
                    }
                })
        );
    }

    @Override
    public void fetchPreviewExpress(String orderNumber) {
        addSubscribe(mDataManager.fetchPreviewExpress(orderNumber)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .subscribeWith(new CommonSubscriber<ExpressPreviewBean>(mView) {
                    @Override
                    public void onNext(ExpressPreviewBean bean) {
                        // Unlike fetchPrintExpress, this passes the whole ExpressPreviewBean on.
                        mView.fetchPreviewExpressSuccess(bean);
                    }
                })
        );
    }

    @Override
    public void fetchCheckPrice(String orderNumber, String price, String weight) {
        // It takes the same inputs as fetchOfferPrice; a price check that passes
        // handleBaseResponse simply calls fetchCheckPriceSuccess.
        addSubscribe(mDataManager.fetchCheckPrice(orderNumber, price, weight)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleBaseResponse())
                .subscribeWith(new CommonSubscriber<BaseResponse>(mView) {
                    @Override
                    public void onNext(BaseResponse response) {
                        mView.fetchCheckPriceSuccess();
                    }
                })
        );
    }

    @Override
    public void fetchGetWeightPrice(String orderNumber, String weight) {
        // The weight goes out as a string with the order number. The resulting WeightPriceBean
        // goes to the view's fetchGetWeightPrice, a callback named after the request and without a
        // Success suffix.
        addSubscribe(mDataManager.fetchGetWeightPrice(orderNumber, weight)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .subscribeWith(new CommonSubscriber<WeightPriceBean>(mView) {
                    @Override
                    public void onNext(WeightPriceBean bean) {
                        mView.fetchGetWeightPrice(bean);
                    }
                })
        );
    }
}
