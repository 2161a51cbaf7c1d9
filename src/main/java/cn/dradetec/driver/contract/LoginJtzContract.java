package cn.dradetec.driver.contract;

import cn.dradetec.driver.base.BasePresenter;
import cn.dradetec.driver.base.BaseView;
import cn.dradetec.driver.model.bean.LoginJtzBean;

public interface LoginJtzContract {

    interface Presenter extends BasePresenter<View> {

        void fetchJtzLogin(String key, String code);

        void fetchSendCode(String phone, String code, String keyword,String timestamp,String access_token,String signature);
    }

    interface View extends BaseView {

        void fetchJtzLoginSuccess(LoginJtzBean data);

        void fetchSendCodeSuccess();

        void toMain();
    }

}
