/*
 * Pairs a View that has one success callback with a Presenter, typed to it via BasePresenter, that
 * commits identity auth with three string arguments.
 */
package cn.dradetec.driver.contract;

import cn.dradetec.driver.base.BasePresenter;
import cn.dradetec.driver.base.BaseView;

public interface SelectPartContract {
    interface View extends BaseView{
        void fetchCommitIdentityAuthSuccess();
    }

    interface Presenter extends BasePresenter<View>{
        void fetchCommitIdentityAuth(String errandStatus, String idType, String agentId);
    }

}
