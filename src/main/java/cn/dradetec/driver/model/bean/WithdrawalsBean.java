/*
 * Lists withdrawal records for a multi-type list adapter. Each DataBean reports its integer status
 * as its item type, so rows with different statuses can use different layouts.
 */
package cn.dradetec.driver.model.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class WithdrawalsBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements MultiItemEntity {

        /**
         * Has no getter; it is read only through getItemType.
         */
        private int status;
        private String price;
        private String payment_pay_text;
        private String created_time;
        private String review_time;
        private String remark;

        public String getPrice() {
            return price;
        }

        public String getPayment_pay_text() {
            return payment_pay_text;
        }

        public String getCreated_time() {
            return created_time;
        }

        public String getReview_time() {
            return review_time;
        }

        public String getRemark() {
            return remark;
        }

        @Override
        public int getItemType() {
            // Returns status directly, so the adapter picks the row layout by status value; e.g.
            // status 1 uses whatever layout is registered for type 1.
            return status;
        }
    }
}
