/*
 * Pairs a View with a Presenter typed to it via BasePresenter. The Presenter lists operators for a
 * longitude and latitude passed as strings, updates the agent and sends two auth requests. The
 * View gets an OperatorBean, setEmpty, or a success callback for each request.
 */
package cn.dradetec.driver.contract;

import cn.dradetec.driver.base.BasePresenter;
import cn.dradetec.driver.base.BaseView;
import cn.dradetec.driver.model.bean.OperatorBean;

public interface SelectAgentContract {
    interface View extends BaseView{
        void selectAgentSuccess(OperatorBean body);
        void setEmpty();
        void fetchUpdateAgentSuccess();
        void fetchCommitIdentityAuthSuccess();
        void fetchRealAuthSuccess();
    }

    interface Presenter extends BasePresenter<View>{
        void fetchOperatorsList(String lng, String lat);

        void fetchUpdateAgent(String agentId);

        void fetchCommitIdentityAuth(String errandStatus, String idType, String agentId);

        void fetchRealAuth(String name, String idCard, String frontImg, String backImg, String mobile, String agentId);
    }

}
