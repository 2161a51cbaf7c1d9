package cn.dradetec.driver.contract;

import cn.dradetec.driver.base.BasePresenter;
import cn.dradetec.driver.base.BaseView;
import cn.dradetec.driver.model.bean.MainHomeBean;
import cn.dradetec.driver.model.bean.WalletBean;

public interface MainHomeContract {

    interface Presenter extends BasePresenter<View> {

        void getHomeList(String page, String pageSize, String status, String boolHot, String latitude, String longitude, String distance,String area_code,String trucker);

        void fetchReceiveOrder(String trucker);

        void fetchErrandOrder(String trucker);

        void fetchAuthStatus(int authType);
    }

    interface View extends BaseView {

        void getHomeListSuccess(MainHomeBean bean);

        void stopRefresh();

        void getBadgeNumber(String page, String pageSize, String trucker);

        void fetchReceiveOrderSuccess(String comment, int orderStatus);

        void fetchInsuranceSuccess(String content);

        void fetchAuthStatusSuccess(WalletBean result, int authType);

        void showOrderStatusException(int orderStatus);

        void hideLoading();

    }
}
