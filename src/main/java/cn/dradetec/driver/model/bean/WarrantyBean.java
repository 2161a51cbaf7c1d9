/*
 * Pairs a total count with a list of entries. Nothing ties count to the list size, so a page may
 * hold fewer items than count.
 */
package cn.dradetec.driver.model.bean;

import java.util.List;

public class WarrantyBean {

    private int count;
    private List<ListBean> list;

    public int getCount() {
        return count;
    }

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {

        /**
         * Each entry links an insurance id to an order id, with its time kept as a string.
         */
        private String insurance_id;
        private String order_id;
        private String insurance_time;

        public String getInsurance_id() {
            return insurance_id;
        }

        public String getOrder_id() {
            return order_id;
        }

        public String getInsurance_time() {
            return insurance_time;
        }
    }
}
