/*
 * Contract for the main order screen with two order sources. Run orders are listed with filters
 * and position, then received and completed by id. Driver orders are listed by type and position
 * and grabbed with coordinates. The run list arrives as one RunListBean, driver orders as a List
 * of DriverOrderBean, and getLieYinTid_ has its own _done callback taking an XBean.
 */
package cn.dradetec.driver.contract;

import cn.dradetec.driver.base.BasePresenter;
import cn.dradetec.driver.base.BaseView;
import cn.dradetec.driver.model.bean.DriverOrderBean;
import cn.dradetec.driver.model.bean.DriverOrderGrabbingBean;
import cn.dradetec.driver.model.bean.RunListBean;
import cn.dradetec.driver.model.bean.XBean;

import java.util.List;

public interface MainJtzContract {

    interface Presenter extends BasePresenter<View> {

        void fetchCompleteOrder(String orderId);

        void fetchReceivedRunOrder(String orderId);

        void fetchRunOrderList(String receiptStatus, String distance, String pageNo, String limit, String latitude, String longitude, String finishTime);

        void driverOrderList_(
             String type,String longitude,String latitude,String pageNo
        );

        void orderGrabbing_(
             String lng,String lat,String orderId
        );

        void getLieYinTid_();

    }

    interface View extends BaseView {

        void fetchCompleteOrderSuccess();

        void fetchReceivedRunOrderSuccess(String result);

        void fetchRunOrderListSuccess(RunListBean result);

        void stopRefresh();

        void driverOrderList_done(List<DriverOrderBean> o);

        void getLieYinTid_done(XBean o);

        void orderGrabbing_done(DriverOrderGrabbingBean o);

    }
}
