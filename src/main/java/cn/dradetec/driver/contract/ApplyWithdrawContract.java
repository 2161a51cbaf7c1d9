package cn.dradetec.driver.contract;

import cn.dradetec.driver.base.BasePresenter;
import cn.dradetec.driver.base.BaseView;
import cn.dradetec.driver.model.bean.WalletBean;
import cn.dradetec.driver.model.bean.WithdrawalsBean;

public interface ApplyWithdrawContract {

    interface Presenter extends BasePresenter<View> {

        void fetchBalance();

        void fetchWithdrawalList(String userId);

        void fetchWithdrawall(String money,String id,String bankPass,String accountContent,String trucker);
    }

    interface View extends BaseView {

        void balanceSuccess(WalletBean bean);

        void balanceFailed();

        void stopRefresh();

        void withdrawallSuccess();

        void withdrawalListSuccess(WithdrawalsBean bean);

    }
}
