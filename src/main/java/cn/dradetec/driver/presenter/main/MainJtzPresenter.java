/*
 * Presenter for the MainJtzContract view: it loads run-order and driver-order lists, claims and
 * completes orders, grabs an order at a location and fetches an XBean, each by one DataManager
 * call whose result goes to a matching view callback. Each request is registered with addSubscribe
 * and unwrapped by RxUtil transformers; orderGrabbing_ uses handleResult() with no argument, while
 * the others use handleResult(false) or handleBaseResponse. Besides the injected DataManager, only
 * mView is used, and both list requests fall back to the empty layout on failure.
 */
package cn.dradetec.driver.presenter.main;

import cn.dradetec.driver.R;
import cn.dradetec.driver.base.RxPresenter;
import cn.dradetec.driver.contract.MainJtzContract;
import cn.dradetec.driver.model.DataManager;
import cn.dradetec.driver.model.bean.DriverOrderBean;
import cn.dradetec.driver.model.bean.DriverOrderGrabbingBean;
import cn.dradetec.driver.model.bean.RunListBean;
import cn.dradetec.driver.model.bean.XBean;
import cn.dradetec.driver.model.http.response.BaseResponse;
import cn.dradetec.driver.util.RxUtil;
import cn.dradetec.driver.widget.CommonSubscriber;

import java.util.List;

import javax.inject.Inject;

public class MainJtzPresenter extends RxPresenter<MainJtzContract.View> implements MainJtzContract.Presenter{


    /**
     * Injected DataManager that every method here calls.
     */
    private DataManager mDataManager;

    @Inject
    public MainJtzPresenter(DataManager dataManager) {
        mDataManager = dataManager;
    }

    /**
     * Arguments go to DataManager in the order received, with distance before pageNo and latitude
     * before longitude. pageNo must parse as an int in onNext or Integer.parseInt throws.
     */
    @Override
    public void fetchRunOrderList(String receiptStatus,String distance, String pageNo, String limit, String latitude,
                                  String longitude, String finishTime) {

        addSubscribe(mDataManager.fetchRunOrderList(receiptStatus, distance, pageNo, limit, latitude, longitude, finishTime)
                .compose(RxUtil.<BaseResponse<RunListBean>>rxSchedulerHelper())
                .compose(RxUtil.<RunListBean>handleResult(false))
                .subscribeWith(new CommonSubscriber<RunListBean>(mView) {
                    @Override
                    public void onNext(RunListBean mainBean) {
                        // Main state is set first; an empty first page then replaces it with the
                        // empty layout.
                        mView.stateMain();
                        //大于一页, 不显示布局
                        if (Integer.parseInt(pageNo) > 1) {
                            mView.fetchRunOrderListSuccess(mainBean);
                        } else {
                            //为空的情况
                            if (mainBean == null || mainBean.getList().size() == 0) {
                                mView.stopRefresh();
                                mView.stateEmpty(R.mipmap.home_empty, "暂无订单");
                            } else {
                                //得到数据, 显示界面
                                mView.fetchRunOrderListSuccess(mainBean);
                            }
                        }

                    }

                    // Failure shows the empty layout whatever page number was requested.
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mView.stateEmpty(R.mipmap.home_empty, "暂无订单");
                        mView.stopRefresh();
                    }
                }));
    }

    /**
     * Claims a run order; the view gets back the same orderId it was called with.
     */
    @Override
    public void fetchReceivedRunOrder(final String orderId) {
        addSubscribe(mDataManager.fetchReceiverRunOrder(orderId)
                .compose(RxUtil.<BaseResponse>rxSchedulerHelper())
                .compose(RxUtil.<BaseResponse>handleBaseResponse())
                .subscribeWith(new CommonSubscriber<BaseResponse>(mView) {
                    @Override
                    public void onNext(BaseResponse baseBean) {
                        mView.fetchReceivedRunOrderSuccess(orderId);
                    }
                })
        );
    }

    /**
     * Completes a driver order through fetchCompleteDriverOrder; the success callback carries no
     * order id.
     */
    @Override
    public void fetchCompleteOrder(final String orderId) {
        addSubscribe(mDataManager.fetchCompleteDriverOrder(orderId)
                .compose(RxUtil.<BaseResponse>rxSchedulerHelper())
                .compose(RxUtil.<BaseResponse>handleBaseResponse())
                .subscribeWith(new CommonSubscriber<BaseResponse>(mView) {
                    @Override
                    public void onNext(BaseResponse baseBean) {
                        mView.fetchCompleteOrderSuccess();
                    }
                })
        );
    }

    /**
     * Fetches driver orders of one type at the given coordinates; this DataManager call takes
     * longitude before latitude, the reverse of fetchRunOrderList.
     */
    @Override
    public void driverOrderList_(String type, String longitude, String latitude, String pageNo) {
        addSubscribe(mDataManager.driverOrderList(type, longitude, latitude, pageNo)
                .compose(RxUtil.<BaseResponse<List<DriverOrderBean>>>rxSchedulerHelper())
                .compose(RxUtil.<List<DriverOrderBean>>handleResult(false))
                .subscribeWith(new CommonSubscriber<List<DriverOrderBean>>(mView) {
                    @Override
                    public void onNext(List<DriverOrderBean> driverOrderBeans) {
                        // Only the first bean of a non-empty list is tagged with the requested
                        // type; the rest are left as received. For example, a list of three gets
                        // setOrderType(type) on index 0 only. A null or empty list still reaches
                        // the view unchanged.
                        if (driverOrderBeans != null && !driverOrderBeans.isEmpty()) {
                            DriverOrderBean driverOrderBean = driverOrderBeans.get(0);
                            driverOrderBean.setOrderType(type);
                        }
                        mView.driverOrderList_done(driverOrderBeans);
                    }

                    // On failure the view gets the empty layout and stopRefresh instead of
                    // driverOrderList_done.
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mView.stateEmpty(R.mipmap.home_empty, "暂无订单");
                        mView.stopRefresh();
                    }
                }));
    }

    /**
     * Sends longitude, latitude and the order id; the unwrapped grabbing result goes to the view
     * as is, and errors get only CommonSubscriber's default handling.
     */
    @Override
    public void orderGrabbing_(String longitude, String latitude, String orderId) {
        addSubscribe(mDataManager.orderGrabbing(longitude, latitude, orderId)
                .compose(RxUtil.<BaseResponse<DriverOrderGrabbingBean>>rxSchedulerHelper())
                .compose(RxUtil.<DriverOrderGrabbingBean>handleResult())
                .subscribeWith(new CommonSubscriber<DriverOrderGrabbingBean>(mView) {
                    @Override
                    public void onNext(DriverOrderGrabbingBean drivOrderGrabbingBean) {
                        mView.orderGrabbing_done(drivOrderGrabbingBean);
                    }
                }));
    }


    /**
     * Takes no arguments and hands the unwrapped XBean to getLieYinTid_done; errors get only the
     * default handling.
     */
    @Override
    public void getLieYinTid_() {
        addSubscribe(mDataManager.getLieYinTid()
                .compose(RxUtil.<BaseResponse<XBean>>rxSchedulerHelper())
                .compose(RxUtil.<XBean>handleResult(false))
                .subscribeWith(new CommonSubscriber<XBean>(mView) {
                    @Override
                    public void onNext(XBean xBean) {
                        mView.getLieYinTid_done(xBean);
                    }
                }));
    }
}
