/*
 * Contract for account flow records: the presenter queries by time range, page, limit and type,
 * and the view gets the data on success and again when refreshing stops.
 */
package cn.dradetec.driver.contract;

import cn.dradetec.driver.base.BasePresenter;
import cn.dradetec.driver.base.BaseView;
import cn.dradetec.driver.model.bean.AccountFlowBean;

public interface AccountFlowContract {
    interface ResponseView extends BaseView {

        void fetchAccountFlowSuccess(AccountFlowBean data);

        void stopRefresh(AccountFlowBean data);
    }

    interface Presenter extends BasePresenter<ResponseView> {

        void fetchAccountFlow(String startTime, String endTime, String page, String limit, String type);
    }
}
