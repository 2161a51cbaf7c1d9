/*
 * Pairs a View with a Presenter typed to it via BasePresenter. The Presenter requests a warranty
 * list by int page and pageSize plus time and search strings, and the View has callbacks for a
 * WarrantyBean, stopRefresh and hideLoading.
 */
package cn.dradetec.driver.contract;

import cn.dradetec.driver.base.BasePresenter;
import cn.dradetec.driver.base.BaseView;
import cn.dradetec.driver.model.bean.WarrantyBean;

public interface WarrantyContract {
    interface View extends BaseView{
        void hideLoading();
        void stopRefresh();
        void fetchWarrantyListSuccess(WarrantyBean warrantyBean);
    }

    interface Presenter extends BasePresenter<View>{
        void fetchWarrantyList(int page, int pageSize, String time, String search);
    }

}
