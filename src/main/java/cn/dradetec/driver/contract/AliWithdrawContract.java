/*
 * Contract for withdrawing to Alipay. The presenter checks the pay password, submits a withdrawal
 * amount, sends an Alipay auth code, and loads config and authorization data. Each request has a
 * matching view callback, and three of them carry a result bean.
 */
package cn.dradetec.driver.contract;

import cn.dradetec.driver.base.BasePresenter;
import cn.dradetec.driver.base.BaseView;
import cn.dradetec.driver.model.bean.AlipayAuthorizationDataBean;
import cn.dradetec.driver.model.bean.AlipayBean;
import cn.dradetec.driver.model.bean.ConfigInfoBean;

public interface AliWithdrawContract {

    interface Presenter extends BasePresenter<View> {

        void fetchCheckPayPwd(String pwd);

        void fetchWithdraw(String money);

        void fetchAlipayAuth(String auth_code);

        void fetchConfigInfo();

        void fetchAlipayAuthorizationData();
    }

    interface View extends BaseView {

        void fetchPayPwdSuccess();

        void fetchWithdrawSuccess();

        void fetchAlipayAuthSuccess(AlipayBean result);

        void fetchConfigInfoSuccess(ConfigInfoBean result);

        void fetchAlipayAuthorizationData(AlipayAuthorizationDataBean result);
    }
}
