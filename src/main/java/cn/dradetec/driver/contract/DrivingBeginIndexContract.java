/*
 * Contract for the screen before a trip starts: the presenter reports the driver's position for an
 * order, polls the order and cancels it, and each call has a matching _done callback on the view.
 */
package cn.dradetec.driver.contract;

import cn.dradetec.driver.base.BasePresenter;
import cn.dradetec.driver.base.BaseView;
import cn.dradetec.driver.model.bean.DriverOrderDetailPollingBean;
import cn.dradetec.driver.model.http.response.BaseResponse;

public interface DrivingBeginIndexContract {

  interface Presenter extends BasePresenter<View> {

    void gotoStartoint_(
       String orderId,String lng,String lat
    );

    void pollingOrder_(
       String orderId
    );

    void cancelOrder_(
	   String orderId
	);

  }

  interface View extends BaseView{

    void gotoStartoint_done(BaseResponse o);

    void pollingOrder_done(DriverOrderDetailPollingBean o);

    void cancelOrder_done(BaseResponse o);

  }

}
