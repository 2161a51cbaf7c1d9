/*
 * Pairs a presenter that asks for a page of account data with a view that gets the bean and stops
 * refreshing.
 */
package cn.dradetec.driver.contract;

import cn.dradetec.driver.base.BasePresenter;
import cn.dradetec.driver.base.BaseView;
import cn.dradetec.driver.model.bean.AccountBean;

public interface AccountContract {
    interface View extends BaseView {

        void accountSuccess(AccountBean accountBean);

        void stopRefresh();
    }
    interface Presenter extends BasePresenter<View> {

        void getAccount(String limit,String page);
    }
}
