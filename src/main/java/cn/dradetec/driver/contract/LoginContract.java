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

        void getForget(String phone, String password, String trucker);

        void getRegistered(String phone, String password, String trucker);

        void getVerification(String phone, String sms_type, String driverPhone,String timestamp,String access_token,String signature);

    }
}
