/*
 * Contract that submits a contact phone and name, and only tells the view of success.
 */
package cn.dradetec.driver.contract;

import cn.dradetec.driver.base.BasePresenter;
import cn.dradetec.driver.base.BaseView;

public interface ContactContract {

    interface Presenter extends BasePresenter<View> {

        void getContact( String phone,String name);
    }

    interface View extends BaseView {

        void contactSuccess();

    }
}
