/*
 * Pairs a View with a Presenter typed to it via BasePresenter. getWithdraw sends an amount and a
 * phon string, and the View has callbacks for a WithdrawBean and for stopping a refresh.
 */
package cn.dradetec.driver.contract;

import cn.dradetec.driver.base.BasePresenter;
import cn.dradetec.driver.base.BaseView;
import cn.dradetec.driver.model.bean.WithdrawBean;

public interface WithdrawContract {
    interface View extends BaseView{
        void stopRefresh();//停止刷新

        void getWithdrawSuccess(WithdrawBean withdraw);//提现成功

    }

    interface Presenter extends BasePresenter<View>{
        void getWithdraw(String amount, String phon);
    }

}
