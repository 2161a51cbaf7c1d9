package cn.dradetec.driver.contract;

import cn.dradetec.driver.base.BasePresenter;
import cn.dradetec.driver.base.BaseView;

public interface SetrphoneContract {
    interface View extends BaseView{
        void veriSetrPhone();
        void verificationSuccess();

    }

    interface Presenter extends BasePresenter<View>{
        void getSetrPhone(String orderId,String ch);//验证
        void getVerification(String orderId,String ch,String rtype,String timestamp,String sign,String signType);//发送验证码


    }

}
