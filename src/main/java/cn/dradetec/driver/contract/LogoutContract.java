/*
 * Contract with a single logout request and a success callback on the view.
 */
package cn.dradetec.driver.contract;

import cn.dradetec.driver.base.BasePresenter;
import cn.dradetec.driver.base.BaseView;

public interface LogoutContract {

    interface Presenter extends BasePresenter<View> {

        void fetchLogout();
    }

    interface View extends BaseView {

        void fetchLogoutSuccess();

    }
}
