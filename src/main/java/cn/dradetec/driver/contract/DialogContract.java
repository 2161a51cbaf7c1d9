/*
 * Contract for accepting an order by id; the view's callback has the same name and also receives
 * the order id.
 */
package cn.dradetec.driver.contract;

import cn.dradetec.driver.base.BasePresenter;
import cn.dradetec.driver.base.BaseView;

public interface DialogContract {

    interface Presenter extends BasePresenter<View>{

        void fetchReceiveOrder(String orderId);
    }

    interface View extends BaseView{

        void fetchReceiveOrder(String orderId);

    }

}
