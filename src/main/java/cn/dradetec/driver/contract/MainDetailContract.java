/*
 * Contract for an order detail page. The presenter loads the detail, accepts the order, checks and
 * offers a price with a weight, checks payment status, previews, prints and enters an express
 * waybill, and looks up a price for a weight. Only the detail, preview, print and weight price
 * callbacks carry data, and the print result is a plain string.
 */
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

        void fetchCheckPrice(String orderNumber, String price, String weight);

        void fetchOfferPrice(String orderNumber, String price, String weight);

        void fetchPayStatus(String orderNumber);

        void fetchPreviewExpress(String orderNumber);

        void fetchPrintExpress(String orderNumber);

        void fetchEntryExpress(String orderNumber, String waybill);

        void fetchGetWeightPrice(String orderNumber, String weight);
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

        /**
         * This is a view callback despite its name, and it receives the weight price bean.
         */
        void fetchGetWeightPrice(WeightPriceBean result);
    }
}
