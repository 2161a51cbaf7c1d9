/*
 * Contract for the location screen. The presenter grabs an order at a position, checks balance and
 * config, fetches an auth URL, reports the driver's location and toggles commute.
 * requestGetDriverBalance and fetchConfigInfo each take an int type, and their success callbacks
 * carry an int status next to the bean.
 */
package cn.dradetec.driver.contract;

import cn.dradetec.driver.base.BasePresenter;
import cn.dradetec.driver.base.BaseView;
import cn.dradetec.driver.model.bean.ConfigInfoBean;
import cn.dradetec.driver.model.bean.DriverOrderGrabbingBean;
import cn.dradetec.driver.model.bean.WalletBean;
import cn.dradetec.driver.model.bean.XBean;

public interface LocationContract {

    interface Presenter extends BasePresenter<View> {


        void orderGrabbing_(String longitude,String latitude,String orderNumber);

        void requestGetDriverBalance(int type);

        void fetchConfigInfo(int type);

        void getDriverAuthUrl_();

        void sendLocation(String lat,String lon);

        void sendCommute();

    }

    interface View extends BaseView {

        void orderGrabbing_done(DriverOrderGrabbingBean o);

        void requestGetDriverBalanceSuccess(WalletBean bean,int status);


        void fetchConfigInfoSuccess(ConfigInfoBean bean,int status);

        void getDriverAuthUrl_done(XBean o);

        void sendLocationSuccess();

        /**
         * The commute status arrives as a string.
         */
        void sendCommuteSuccess(String commuteStatus);

    }
}
