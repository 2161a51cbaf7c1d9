/*
 * Contract that fetches authorization status; the view receives it as a config info bean.
 */
package cn.dradetec.driver.contract;

import cn.dradetec.driver.base.BasePresenter;
import cn.dradetec.driver.base.BaseView;
import cn.dradetec.driver.model.bean.ConfigInfoBean;

public interface AuthContract {

    interface Presenter extends BasePresenter<View> {

        void getAuthStatus();
    }

    interface View extends BaseView {

        void getAuthStatusSuccess(ConfigInfoBean result);
    }
}
