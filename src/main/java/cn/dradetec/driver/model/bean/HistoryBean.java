/*
 * Models a list of finished orders, each a ListBean of strings plus an integer order type. No
 * field has a setter or constructor, so values can only arrive by writing the fields directly, as
 * reflection-based JSON mapping does.
 */
package cn.dradetec.driver.model.bean;

import java.util.List;

public class HistoryBean {

    /**
     * Stays null until populated, so callers must null-check before iterating.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {

        private String id;
        /**
         * The only numeric field: an absent value reads as 0 rather than null, so 0 cannot be told
         * apart from missing.
         */
        private int order_type;
        private String order_number;
        private String express_company;
        private String errand_source;
        private String deliver_name;
        private String deliver_address;
        private String receiver_name;
        private String receiver_address;
        /**
         * Times are kept as raw strings; no parsing or format is enforced here.
         */
        private String order_time;
        private String complete_time;

        public String getId() {
            return id;
        }

        public int getOrder_type() {
            return order_type;
        }

        public String getOrder_number() {
            return order_number;
        }

        public String getExpress_company() {
            return express_company;
        }

        public String getErrand_source() {
            return errand_source;
        }

        public String getDeliver_name() {
            return deliver_name;
        }

        public String getDeliver_address() {
            return deliver_address;
        }

        public String getReceiver_name() {
            return receiver_name;
        }

        public String getReceiver_address() {
            return receiver_address;
        }

        public String getOrder_time() {
            return order_time;
        }

        public String getComplete_time() {
            return complete_time;
        }
    }
}
