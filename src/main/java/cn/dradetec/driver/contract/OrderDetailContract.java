/*
 * Contract that loads an order by code, with a callback for failure, and changes its status using
 * the driver's longitude, latitude and a type string.
 */
package cn.dradetec.driver.contract;

import cn.dradetec.driver.base.BasePresenter;
import cn.dradetec.driver.base.BaseView;
import cn.dradetec.driver.model.bean.OrderDetailBean;

public interface OrderDetailContract {

    interface Presenter extends BasePresenter<View> {

        void getOrderDetail(String orderCode);


        void changeOrderStatus(String orderCode, String lng, String lat, String type);
    }

    interface View extends BaseView {
        void getOrderDetailSuccess(OrderDetailBean data);

        void getOrderFailed();

        void changeOrderStatusSuccess();

    }
}
