/*
 * Contract for the wallet withdrawal screen: the presenter loads the balance, pages through past
 * withdrawals and submits a new one, and the view gets the balance or a failure, the list, a
 * submit confirmation and a refresh stop.
 */
package cn.dradetec.driver.contract;

import cn.dradetec.driver.base.BasePresenter;
import cn.dradetec.driver.base.BaseView;
import cn.dradetec.driver.model.bean.WalletBean;
import cn.dradetec.driver.model.bean.WithdrawalsBean;

public interface ApplyWithdrawContract {

    interface Presenter extends BasePresenter<View> {

        void fetchBalance();

        void fetchWithdrawalList(String page);

        void fetchWithdrawall(String amount,String paymentPay,String accountNumber,String money,String name);
    }

    interface View extends BaseView {

        void balanceSuccess(WalletBean bean);

        void balanceFailed();

        void stopRefresh();

        void withdrawallSuccess();

        void withdrawalListSuccess(WithdrawalsBean bean);

    }
}
