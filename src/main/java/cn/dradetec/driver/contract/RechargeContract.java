/*
 * Pairs a View whose recharge_done callback receives an XBean with a Presenter, typed to it via
 * BasePresenter, that takes amount and type strings.
 */
package cn.dradetec.driver.contract;

import cn.dradetec.driver.base.BasePresenter;
import cn.dradetec.driver.base.BaseView;
import cn.dradetec.driver.model.bean.XBean;

public interface RechargeContract {
    interface View extends BaseView{
        void recharge_done(XBean xBean);
    }

    interface Presenter extends BasePresenter<View>{

        void recharge_(String amount, String type);

    }

}
