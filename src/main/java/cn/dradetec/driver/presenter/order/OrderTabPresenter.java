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
    public void getOrderList(String type, String status, String page, String pageSize) {
        addSubscribe(mDataManager.fetchOrderListInfo(type,status,page,pageSize)
                        .compose(RxUtil.rxSchedulerHelper())
                        .subscribe(
                                new VObserver<OrderListBean>() {
                                    @Override
                                    protected void onSuccess(BaseResponse<OrderListBean> baseResponse) {
                                        if(baseResponse.getData() == null || baseResponse.getData().getList().size() == 0){
                                            mView.stateEmpty();
                                            mView.stopRefresh();
                                        }else{
                                            mView.getOrderListSuccess(baseResponse.getData());
                                        }
                                    }

                                    @Override
                                    protected void onFailure(String errorMsg) {
                                        mView.stateError();
                                    }
                                },
                                throwable -> {
                                    ToastUtils.showShort("网络出错，请稍后再试");
                                }
                        )
        );
    }

}
