/*
 * Sends the receive-order request for one order id and passes the response message to the view
 * when it succeeds. The call goes through the scheduler transformer and handleBaseResponse before
 * reaching a CommonSubscriber built with the view, and the subscription is registered with
 * addSubscribe.
 */
package cn.dradetec.driver.presenter.commondialog;

import cn.dradetec.driver.base.RxPresenter;
import cn.dradetec.driver.contract.DialogContract;
import cn.dradetec.driver.model.DataManager;
import cn.dradetec.driver.model.http.response.BaseResponse;
import cn.dradetec.driver.util.RxUtil;
import cn.dradetec.driver.widget.CommonSubscriber;

import javax.inject.Inject;

public class DialogPresenter extends RxPresenter<DialogContract.View> implements DialogContract.Presenter {

    private DataManager mDataManager;

    @Inject
    public DialogPresenter(DataManager mDataManager) {
        this.mDataManager = mDataManager;
    }

    @Override
    public void fetchReceiveOrder(String orderId) {
        addSubscribe(
                mDataManager.fetchReceiverRunOrder(orderId)
                        .compose(RxUtil.rxSchedulerHelper())
                        .compose(RxUtil.handleBaseResponse())
                        .subscribeWith(new CommonSubscriber<BaseResponse>(mView) {
                            @Override
                            public void onNext(BaseResponse baseResponse) {
                                // Only the message text reaches the view; any other response
                                // content is dropped, and getMsg() is called without a null check.
                                mView.fetchReceiveOrder(baseResponse.getMsg());
                            }
                        }));
    }
}
