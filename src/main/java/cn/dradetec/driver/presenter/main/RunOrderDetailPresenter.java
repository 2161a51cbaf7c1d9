/*
 * Handles a single run order for the detail screen: loading its details, claiming it, marking
 * pickup and arrival, and uploading a file part for each of those two steps. Each method issues
 * one DataManager request, registers it with addSubscribe and forwards the result to a matching
 * view callback. Uploads go to the address from EnvUtil.getUploadUrl() and return an
 * UploadFileBean directly, so they skip the handleResult and handleBaseResponse unwrapping that
 * the other calls use.
 */
package cn.dradetec.driver.presenter.main;

import cn.dradetec.driver.base.RxPresenter;
import cn.dradetec.driver.contract.RunOrderDetailContract;
import cn.dradetec.driver.model.DataManager;
import cn.dradetec.driver.model.bean.RunOrderDetailBean;
import cn.dradetec.driver.model.bean.UploadFileBean;
import cn.dradetec.driver.model.http.exception.ApiException;
import cn.dradetec.driver.model.http.response.BaseResponse;
import cn.dradetec.driver.util.EnvUtil;
import cn.dradetec.driver.util.RxUtil;
import cn.dradetec.driver.widget.CommonSubscriber;

import javax.inject.Inject;

import okhttp3.MultipartBody;

/**
 * 跑腿订单P层
 */
public class RunOrderDetailPresenter extends RxPresenter<RunOrderDetailContract.View> implements RunOrderDetailContract.Presenter {

    /**
     * Injected DataManager behind every request here.
     */
    private DataManager mDataManager;

    @Inject
    public RunOrderDetailPresenter(DataManager dataManager) {
        mDataManager = dataManager;
    }

    /**
     * Loads the order details and hands the unwrapped bean to the view; this is the only
     * subscriber here built with the extra true argument.
     */
    @Override
    public void fetchRunOrderDetail(String orderId) {
        addSubscribe(mDataManager.fetchRunOrderDetail(orderId)
                .compose(RxUtil.<BaseResponse<RunOrderDetailBean>>rxSchedulerHelper())
                .compose(RxUtil.<RunOrderDetailBean>handleResult())
                .subscribeWith(new CommonSubscriber<RunOrderDetailBean>(mView, true) {
                    @Override
                    public void onNext(RunOrderDetailBean bean) {
                        mView.fetchRunOrderDetailSuccess(bean);
                    }
                })
        );
    }

    /**
     * Claims the run order through the same fetchReceiverRunOrder call that MainJtzPresenter uses,
     * but this success callback takes no order id.
     */
    @Override
    public void fetchReceiveOrder(String orderId) {
        addSubscribe(mDataManager.fetchReceiverRunOrder(orderId)
                .compose(RxUtil.<BaseResponse>rxSchedulerHelper())
                .compose(RxUtil.<BaseResponse>handleBaseResponse())
                .subscribeWith(new CommonSubscriber<BaseResponse>(mView) {
                    @Override
                    public void onNext(BaseResponse baseBean) {
                        //领取成功
                        mView.fetchReceiveOrderSuccess();
                    }

                    // After the default error handling, an ApiException's code goes to
                    // showOrderStatusException; any other Throwable gets only the default
                    // handling. For example, a failure that is not an ApiException never reaches
                    // showOrderStatusException.
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (e instanceof ApiException) {
                            int code = ((ApiException) e).getCode();
                            mView.showOrderStatusException(code);
                        }
                    }
                })
        );
    }

    /**
     * Marks the pickup with orderId and id passed through unchanged; the response body is ignored.
     */
    @Override
    public void fetchPickup(String orderId, String id) {
        addSubscribe(mDataManager.fetchPickup(orderId, id)
                .compose(RxUtil.<BaseResponse>rxSchedulerHelper())
                .compose(RxUtil.<BaseResponse>handleBaseResponse())
                .subscribeWith(new CommonSubscriber<BaseResponse>(mView) {
                    @Override
                    public void onNext(BaseResponse baseBean) {
                        //领取成功
                        mView.fetchPickupSuccess();
                    }
                })
        );
    }

    /**
     * Same pattern as fetchPickup, for arrival, with fetchArrivedSuccess as the callback.
     */
    @Override
    public void fetchArrived(String orderId, String id) {
        addSubscribe(mDataManager.fetchArrived(orderId, id)
                .compose(RxUtil.<BaseResponse>rxSchedulerHelper())
                .compose(RxUtil.<BaseResponse>handleBaseResponse())
                .subscribeWith(new CommonSubscriber<BaseResponse>(mView) {
                    @Override
                    public void onNext(BaseResponse baseBean) {
                        mView.fetchArrivedSuccess();
                    }
                })
        );
    }

    /**
     * Uploads one multipart part with pathId to the upload URL; the UploadFileBean arrives without
     * a BaseResponse wrapper, so only rxSchedulerHelper is applied.
     */
    @Override
    public void fetchPickFile(MultipartBody.Part file, String pathId) {
        addSubscribe(mDataManager.fetchPickFile(EnvUtil.getUploadUrl(), file, pathId)
                .compose(RxUtil.<UploadFileBean>rxSchedulerHelper())
                .subscribeWith(new CommonSubscriber<UploadFileBean>(mView) {
                    @Override
                    public void onNext(UploadFileBean bean) {
                        mView.fetchPickFileSuccess(bean);
                    }
                }));
    }

    /**
     * Sends the same fetchPickFile request as the method above, with the same URL, file and
     * pathId; only the view callback differs, fetchArriveFileSuccess instead of
     * fetchPickFileSuccess.
     */
    @Override
    public void fetchArriveFile(MultipartBody.Part file, String pathId) {
        addSubscribe(mDataManager.fetchPickFile(EnvUtil.getUploadUrl(), file, pathId)
                .compose(RxUtil.<UploadFileBean>rxSchedulerHelper())
                .subscribeWith(new CommonSubscriber<UploadFileBean>(mView) {
                    @Override
                    public void onNext(UploadFileBean bean) {
                        mView.fetchArriveFileSuccess(bean);
                    }
                }));
    }
}
