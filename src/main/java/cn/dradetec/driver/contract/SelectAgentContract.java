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
        void fetchOperatorsList(String keyword, String page);

        void fetchUpdateAgent(String agentId);

        void fetchCommitIdentityAuth(String type, String seat, String auth);

        void fetchRealAuth(String idNumber, String name, String idCard, String seat, String auth, String interpret);
    }

}
