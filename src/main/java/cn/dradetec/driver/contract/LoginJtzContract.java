/*
 * Contract for login by code: the presenter requests a code with the same signed fields as the
 * password login and then logs in with mobile and code, while the view gets the bean, a send
 * confirmation and toMain.
 */
package cn.dradetec.driver.contract;

import cn.dradetec.driver.base.BasePresenter;
import cn.dradetec.driver.base.BaseView;
import cn.dradetec.driver.model.bean.LoginJtzBean;

public interface LoginJtzContract {

    interface Presenter extends BasePresenter<View> {

        void fetchJtzLogin(String mobile, String code);

        void fetchSendCode(String device, String timestamp, String ext,String signature,String mobile,String fromType);
    }

    interface View extends BaseView {

        void fetchJtzLoginSuccess(LoginJtzBean data);

        void fetchSendCodeSuccess();

        void toMain();
    }

}
