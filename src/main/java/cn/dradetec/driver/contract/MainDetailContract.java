package cn.dradetec.driver.contract;

import cn.dradetec.driver.base.BasePresenter;
import cn.dradetec.driver.base.BaseView;
import cn.dradetec.driver.model.bean.ExpressPreviewBean;
import cn.dradetec.driver.model.bean.MainDetailBean;
import cn.dradetec.driver.model.bean.WeightPriceBean;

public interface MainDetailContract {

    interface Presenter extends BasePresenter<View> {

        void fetchMainDetail(String orderId);

        void fetchReceiveOrder(String orderId);

        void fetchCheckPrice(String price, String remark, String trucker);

        void fetchOfferPrice(String price, String remark, String trucker);

        void fetchPayStatus(String trucker);

        void fetchPreviewExpress(String trucker);

        void fetchPrintExpress(String trucker);

        void fetchEntryExpress(String name, String trucker);

        void fetchGetWeightPrice(String weightNum, String trucker);
    }

    interface View extends BaseView {

        void fetchMainSuccess(MainDetailBean result);

        void fetchReceiveOrderSuccess();

        void fetchCheckPriceSuccess();

        void fetchOfferPriceSuccess();

        void fetchPayStatusSuccess();

        void fetchPreviewExpressSuccess(ExpressPreviewBean result);

        void fetchPrintExpressSuccess(String result);

        void fetchEntryExpressSuccess();

        void fetchGetWeightPrice(WeightPriceBean result);
    }
}
