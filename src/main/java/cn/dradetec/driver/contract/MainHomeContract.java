/*
 * Contract for the main order list. The presenter pages orders with status, type, time, distance,
 * remaining time and finish time filters, all passed as strings, accepts an order or an errand
 * order, and checks auth status. Besides the list, the view gets badge counts, an insurance text,
 * auth results with their authType, and an exception for a given order status.
 */
package cn.dradetec.driver.contract;

import cn.dradetec.driver.base.BasePresenter;
import cn.dradetec.driver.base.BaseView;
import cn.dradetec.driver.model.bean.MainHomeBean;
import cn.dradetec.driver.model.bean.WalletBean;

public interface MainHomeContract {

    interface Presenter extends BasePresenter<View> {

        void getHomeList(String pageNo, String limit, String receiptStatus, String orderType, String orderTime, String distance, String remainTime,String orderStatus,String finishTime);

        void fetchReceiveOrder(String orderId);

        void fetchErrandOrder(String orderId);

        void fetchAuthStatus(int authType);
    }

    interface View extends BaseView {

        void getHomeListSuccess(MainHomeBean bean);

        void stopRefresh();

        void getBadgeNumber(String waitNumber, String receivedNumber, String finishNumber);

        /**
         * The accept result carries a comment and the order status.
         */
        void fetchReceiveOrderSuccess(String comment, int orderStatus);

        void fetchInsuranceSuccess(String content);

        void fetchAuthStatusSuccess(WalletBean result, int authType);

        void showOrderStatusException(int orderStatus);

        void hideLoading();

    }
}
