/*
 * Requests one page of orders for an order-tab list view and maps the reply onto the view's list,
 * empty, error and refresh states. The page, size, search and type arguments travel as strings
 * straight to DataManager.fetchOrderListInfo. The subscription is registered with the base
 * presenter through addSubscribe.
 */
package cn.dradetec.driver.presenter.order;

import cn.dradetec.driver.base.RxPresenter;
import cn.dradetec.driver.contract.OrderTabContract;
import cn.dradetec.driver.model.DataManager;
import cn.dradetec.driver.model.bean.OrderListBean;
import cn.dradetec.driver.model.http.VObserver;
import cn.dradetec.driver.model.http.response.BaseResponse;
import cn.dradetec.driver.util.RxUtil;

import com.blankj.utilcode.util.ToastUtils;

import javax.inject.Inject;

public class OrderTabPresenter extends RxPresenter<OrderTabContract.View>
                                    implements OrderTabContract.Presenter {
    private DataManager mDataManager;

    @Inject
    public OrderTabPresenter(DataManager dataManager) {
        mDataManager = dataManager;
    }

    @Override
    public void getOrderList(String page, String pageSize, String search, String type) {
        addSubscribe(mDataManager.fetchOrderListInfo(page,pageSize,search,type)
                        .compose(RxUtil.rxSchedulerHelper())
                        .subscribe(
                                new VObserver<OrderListBean>() {
                                    @Override
                                    protected void onSuccess(BaseResponse<OrderListBean> baseResponse) {
                                        // && binds tighter than ||, so the empty state shows when
                                        // data is null on any page, or when the list is empty and
                                        // page is "1". For example, page "1" with no items gives
                                        // stateEmpty and stopRefresh, while page "3" with no items
                                        // goes to getOrderListSuccess with an empty list.
                                        if(baseResponse.getData() == null || baseResponse.getData().getList().size() == 0 && "1".equals(page)){
                                            mView.stateEmpty();
                                            mView.stopRefresh();
                                        }else{
                                            mView.getOrderListSuccess(baseResponse.getData());
                                        }
                                    }

                                    @Override
                                    protected void onFailure(String errorMsg) {
                                        // A server-side failure switches to the error state
                                        // without a toast, unlike the stream-error handler below.
                                        // Both failure routes stop the refresh indicator.
                                        mView.stateError();
                                        mView.stopRefresh();
                                    }
                                },
                                throwable -> {
                                    mView.stateError();
                                    mView.stopRefresh();
                                    ToastUtils.showShort("网络出错，请稍后再试");
                                }
                        )
        );
    }

}
