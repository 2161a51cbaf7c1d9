/*
 * Drives the home order list screen: each public method starts one request through DataManager,
 * passes it through RxUtil transformers and reports the outcome to the attached view mView from a
 * CommonSubscriber. getHomeList loads a page of orders, switches the view between its main and
 * empty states and updates three badge counts. fetchReceiveOrder claims an order and
 * fetchAuthStatus reads the driver balance. Every subscription is handed to addSubscribe from
 * RxPresenter, and the callbacks dereference mView, so a view must be attached before these
 * methods run.
 */
package cn.dradetec.driver.presenter.main;

import android.text.TextUtils;

import cn.dradetec.driver.R;
import cn.dradetec.driver.base.RxPresenter;
import cn.dradetec.driver.contract.MainHomeContract;
import cn.dradetec.driver.model.DataManager;
import cn.dradetec.driver.model.bean.MainHomeBean;
import cn.dradetec.driver.model.bean.WalletBean;
import cn.dradetec.driver.model.http.response.BaseResponse;
import cn.dradetec.driver.util.RxUtil;
import cn.dradetec.driver.widget.CommonSubscriber;

import javax.inject.Inject;

/**
 * 首页p层
 */
public class MainHomePresenter extends RxPresenter<MainHomeContract.View> implements MainHomeContract.Presenter {

    /**
     * Injected source of every request here; the presenter keeps no other state of its own.
     */
    private DataManager mDataManager;

    @Inject
    public MainHomePresenter(DataManager dataManager) {
        mDataManager = dataManager;
    }

    /**
     * All nine filters go unchanged to fetchHomeBean. pageNo must be a decimal integer string,
     * because onNext parses it with Integer.parseInt, which throws NumberFormatException
     * otherwise.
     */
    @Override
    public void getHomeList(final String pageNo, String limit, String receiptStatus, String orderType, String orderTime,
                            String distance, String remainTime, String orderStatus, String finishTime) {


        // handleResult turns the BaseResponse<MainHomeBean> stream into a MainHomeBean stream, so
        // onNext receives the inner bean.
        addSubscribe(mDataManager.fetchHomeBean(pageNo, limit, receiptStatus, orderType, orderTime, distance, remainTime, orderStatus, finishTime)
                .compose(RxUtil.<BaseResponse<MainHomeBean>>rxSchedulerHelper())
                .compose(RxUtil.<MainHomeBean>handleResult())
                .subscribeWith(new CommonSubscriber<MainHomeBean>(mView) {
                    @Override
                    public void onNext(MainHomeBean mainBean) {
                        // stateMain runs first on every result; the first-page empty branch below
                        // may then override it with stateEmpty.
                        mView.stateMain();
                        //大于一页, 不显示布局
                        if (Integer.parseInt(pageNo) > 1) {
                            mView.getHomeListSuccess(mainBean);
                            mView.hideLoading();
                        } else {
                            //为空的情况
                            if (mainBean == null || mainBean.getList().size() == 0) {
                                mView.stateEmpty(R.mipmap.home_empty, "暂无订单");
                                mView.stopRefresh();
                                mView.hideLoading();
                            } else {
                                //得到数据, 显示界面
                                mView.getHomeListSuccess(mainBean);
                                mView.hideLoading();
                            }
                        }
                        //根据返回数字显示订单数目
                        if (mainBean != null && !TextUtils.isEmpty(mainBean.getReceive_count()) && !TextUtils.isEmpty(mainBean.getWait_count()) && !TextUtils.isEmpty(mainBean.getFinish_count())) {
                            mView.getBadgeNumber(mainBean.getWait_count(), mainBean.getReceive_count(), mainBean.getFinish_count());
                        }

                    }

                    // On any failure, after the base handler runs, the list falls back to the
                    // empty layout whatever page was requested.
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mView.hideLoading();
                        mView.stateEmpty(R.mipmap.home_empty, "暂无订单");
                        mView.stopRefresh();
                    }
                }));
    }

    /**
     * Claims the order; on success the view gets the same orderId back with a fixed 0 as its
     * second argument. Errors are left to CommonSubscriber's default onError.
     */
    @Override
    public void fetchReceiveOrder(final String orderId) {
        addSubscribe(mDataManager.fetchReceiverOrder(orderId)
                .compose(RxUtil.<BaseResponse>rxSchedulerHelper())
                .compose(RxUtil.<BaseResponse>handleBaseResponse())
                .subscribeWith(new CommonSubscriber<BaseResponse>(mView) {
                    @Override
                    public void onNext(BaseResponse baseBean) {
                        //领取成功
                        mView.fetchReceiveOrderSuccess(orderId, 0);
                    }
                })
        );
    }

    @Override
    public void fetchErrandOrder(String orderId) {


    }

    /**
     * Reads the driver balance, not a separate auth endpoint; the caller's source value is echoed
     * back unchanged alongside the WalletBean.
     */
    @Override
    public void fetchAuthStatus(final int source) {
        addSubscribe(mDataManager.requestGetDriverBalance()
                .compose(RxUtil.<BaseResponse<WalletBean>>rxSchedulerHelper())
                .compose(RxUtil.<WalletBean>handleResult())
                .subscribeWith(new CommonSubscriber<WalletBean>(mView) {

                    @Override
                    public void onNext(WalletBean walletBean) {
                        mView.fetchAuthStatusSuccess(walletBean, source);
                    }
                }));
    }
}
