/*
 * Pairs a View that has one success callback with a Presenter, typed to it via BasePresenter, that
 * takes an order id.
 */
package cn.dradetec.driver.contract;

import cn.dradetec.driver.base.BasePresenter;
import cn.dradetec.driver.base.BaseView;

public interface PrintCallbackContract {
    interface View extends BaseView{
        void fetchPrintCallBackSuccess();
    }

    interface Presenter extends BasePresenter<View>{

        void fetchPrintCallBack(String orderId);
    }

}
