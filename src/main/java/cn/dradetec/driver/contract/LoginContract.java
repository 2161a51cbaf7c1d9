/*
 * Contract for password login, registration, password reset and verification codes. The code
 * request sends device, timestamp, ext and signature fields along with the mobile number and
 * source type. Login, registration and reset each answer with a LoginBean, and toMain moves on to
 * the main screen.
 */
package cn.dradetec.driver.contract;

import cn.dradetec.driver.base.BasePresenter;
import cn.dradetec.driver.base.BaseView;
import cn.dradetec.driver.model.bean.LoginBean;

public interface LoginContract {
    interface View extends BaseView {

        void loginSuccess(LoginBean loginBean);

        void toMain();

        void verificationSuccess();

        void registeredSuccess(LoginBean o);

        void forgetSuccess(LoginBean o);
    }
    interface Presenter extends BasePresenter<View> {


        void getLogin(String phone, String password);

        void getForget(String phone, String code, String password);

        void getRegistered(String phone, String password, String code);

        void getVerification(String device, String timestamp, String ext,String signature,String mobile,String fromType);

    }
}
