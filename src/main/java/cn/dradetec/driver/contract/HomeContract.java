/*
 * Contract for the home list, paged by integer page and page size with type and time filters; the
 * view gets the results and stops refreshing.
 */
package cn.dradetec.driver.contract;

import cn.dradetec.driver.base.BasePresenter;
import cn.dradetec.driver.base.BaseView;
import cn.dradetec.driver.model.bean.HomeBean;

public interface HomeContract {
    interface View extends BaseView {

        void getHomeListSuccess(HomeBean homeListBean);

        void stopRefresh();

    }
    interface Presenter extends BasePresenter<View> {


        void getHomeList(int page, int pageSize,int type,int time);
    }
}
