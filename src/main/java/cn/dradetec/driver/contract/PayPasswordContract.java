/*
 * Contract that sets the payment password; the view is told only when it succeeds.
 */
package cn.dradetec.driver.contract;

import cn.dradetec.driver.base.BasePresenter;
import cn.dradetec.driver.base.BaseView;

public interface PayPasswordContract {

    interface Presenter extends BasePresenter<View> {

        void setPassword(String pwd);

    }

    interface View extends BaseView {

        void setPasswordSuccess();
    }

}
