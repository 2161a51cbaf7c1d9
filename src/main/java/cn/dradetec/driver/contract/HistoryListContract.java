/*
 * Contract for the history list: the presenter filters by status, search text, and order and
 * completion time ranges, paged by page and limit, while the view gets the bean, stops refresh and
 * hides loading.
 */
package cn.dradetec.driver.contract;

import cn.dradetec.driver.base.BasePresenter;
import cn.dradetec.driver.base.BaseView;
import cn.dradetec.driver.model.bean.HistoryBean;

public interface HistoryListContract {
    interface View extends BaseView {

        void getHistoryList(HistoryBean historyListBean);

        void stopRefresh();

        void hideLoading();
    }
    interface Presenter extends BasePresenter<View> {


        void getHistoryList(String status, String page, String limit, String search, String orderStartTime, String orderEndTime, String completeStartTime,String completeEndTime);
    }
}
