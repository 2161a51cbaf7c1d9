/*
 * Pairs a View that has two success callbacks with a Presenter typed to it via BasePresenter.
 * getCode takes device, timestamp, ext, signature, mobile and fromType strings, and submitNewPhone
 * takes a code with an int type.
 */
package cn.dradetec.driver.contract;

import cn.dradetec.driver.base.BasePresenter;
import cn.dradetec.driver.base.BaseView;

public interface VeriFicationContract {
    interface View extends BaseView{
        void sendCodeSuccess();

        void submitNewPhoneSuccess();
    }

    interface Presenter extends BasePresenter<View>{
        void getCode(String device,String timestamp,String ext,String signature,String mobile,String fromType);//发送验证码
        void submitNewPhone( String code, int type);
    }

}
