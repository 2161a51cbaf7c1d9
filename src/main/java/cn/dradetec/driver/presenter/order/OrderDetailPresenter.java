/*
 * Loads one order's details and submits order status changes for an order-detail view. Each
 * DataManager call is passed through RxUtil.rxSchedulerHelper and its subscription is registered
 * with the base presenter via addSubscribe. Results and failures go back through mView callbacks
 * and short toasts. The two requests are independent and need no call order.
 */
package cn.dradetec.driver.presenter.order;

import cn.dradetec.driver.base.RxPresenter;
import cn.dradetec.driver.contract.OrderDetailContract;
import cn.dradetec.driver.model.DataManager;
import cn.dradetec.driver.model.bean.OrderDetailBean;
import cn.dradetec.driver.model.http.VObserver;
import cn.dradetec.driver.model.http.response.BaseResponse;
import cn.dradetec.driver.util.RxUtil;

import com.blankj.utilcode.util.ToastUtils;

import javax.inject.Inject;

public class OrderDetailPresenter extends RxPresenter<OrderDetailContract.View>
        implements OrderDetailContract.Presenter {

    /**
     * Injected once through the constructor and shared by both request methods.
     */
    private DataManager mDataManager;

    @Inject
    public OrderDetailPresenter(DataManager dataManager) {
        mDataManager = dataManager;
    }

    @Override
    public void getOrderDetail(String orderCode) {
        // VObserver splits each reply into onSuccess or onFailure, while the lambda after it
        // receives stream errors such as a failed connection. Both failure routes end in the same
        // stateMain, getOrderFailed and toast sequence.
        addSubscribe(mDataManager.fetchOrderDetailInfo(orderCode)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(
                        new VObserver<OrderDetailBean>() {
                            @Override
                            protected void onSuccess(BaseResponse<OrderDetailBean> baseResponse) {
                                mView.getOrderDetailSuccess(baseResponse.getData());
                            }

                            @Override
                            protected void onFailure(String errorMsg) {
                                // Only the failure routes call stateMain here; on success the view
                                // receives the bean alone.
                                mView.stateMain();
                                mView.getOrderFailed();
                                ToastUtils.showShort(errorMsg);
                            }
                        },
                        throwable -> {
                            mView.stateMain();
                            mView.getOrderFailed();
                            ToastUtils.showShort("网络出错，请稍后再试");
                        }
                )
        );
    }

    @Override
    public void changeOrderStatus(String orderCode, String status, String remark, String orderTime) {
        addSubscribe(mDataManager.fetchOrderStatus(orderCode, status, remark, orderTime)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(
                        baseResponse -> {
                            // A non-success reply only shows the server's message and the view
                            // gets no failure callback. A stream error likewise only toasts the
                            // exception's message.
                            if (baseResponse.isSuccess()) {
                                mView.changeOrderStatusSuccess();
                            } else {
                                ToastUtils.showShort(baseResponse.getMsg());
                            }
                        },
                        throwable -> ToastUtils.showShort(throwable.getMessage())
                ));
    }
}
