/*
 * Pairs a View that has two success callbacks with a Presenter typed to it via BasePresenter.
 * getVerification sends device, timestamp, ext, signature, mobile and fromType, and getSetrPhone
 * sends mobile and code.
 */
package cn.dradetec.driver.contract;

import cn.dradetec.driver.base.BasePresenter;
import cn.dradetec.driver.base.BaseView;

public interface SetrphoneContract {
    interface View extends BaseView{
        void veriSetrPhone();
        void verificationSuccess();

    }

    interface Presenter extends BasePresenter<View>{
        void getSetrPhone(String mobile,String code);//验证
        void getVerification(String device,String timestamp,String ext,String signature,String mobile,String fromType);//发送验证码


    }

}
