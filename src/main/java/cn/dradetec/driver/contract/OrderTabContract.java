/*
 * Contract for one order tab: the presenter pages orders by search text and type, and the view
 * gets the list and stops refreshing.
 */
package cn.dradetec.driver.contract;

import cn.dradetec.driver.base.BasePresenter;
import cn.dradetec.driver.base.BaseView;
import cn.dradetec.driver.model.bean.OrderListBean;

public interface OrderTabContract {

    interface Presenter extends BasePresenter<View> {

        void getOrderList(String page, String pageSize, String search, String type);
    }

    interface View extends BaseView {

        void getOrderListSuccess(OrderListBean data);

        void stopRefresh();

    }
}
