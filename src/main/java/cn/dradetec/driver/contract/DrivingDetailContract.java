/*
 * Contract for an order in progress. The presenter loads order info, marks arrival at the start
 * point with coordinates, starts and ends service, polls, cancels and fetches a charge rule URL.
 * Each call has a _done callback on the view; startService_ and getChargeRuleUrl_ answer with an
 * XBean, while ending, cancelling and arrival answer with a bare BaseResponse.
 */
package cn.dradetec.driver.contract;

import cn.dradetec.driver.base.BasePresenter;
import cn.dradetec.driver.base.BaseView;
import cn.dradetec.driver.model.bean.DriverOrderDetailBean;
import cn.dradetec.driver.model.bean.DriverOrderDetailPollingBean;
import cn.dradetec.driver.model.bean.XBean;
import cn.dradetec.driver.model.http.response.BaseResponse;

public interface DrivingDetailContract {

  interface Presenter extends BasePresenter<View> {

    void orderInfo_(
       String orderId
    );

    void endService_(
       String orderId
    );
    
    void arriveStartoint_(
       String orderId,String lng,String lat
    );
    void pollingOrder_(
       String orderId
    );
    void cancelOrder_(
	   String orderId
	);
    void startService_(
   	   String orderId
   	);
    void getChargeRuleUrl_();

  }

  interface View extends BaseView{

    void orderInfo_done(DriverOrderDetailBean o);

    void endService_done(BaseResponse o);

    void startService_done(XBean o);

    void pollingOrder_done(DriverOrderDetailPollingBean o);

    void cancelOrder_done(BaseResponse o);

    void arriveStartoint_done(BaseResponse o);

    void getChargeRuleUrl_done(XBean o);

  }

}
