/*
 * Models an order list whose entries each have an arrival time, a delivery status, and start and
 * end addresses. Each address type wraps one string under its own key, startaddress or endaddress.
 */
package cn.dradetec.driver.model.bean;

import java.util.List;

public class OrderListBean {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {

        private String arrive_time;
        /**
         * Kept as text, so comparisons must use string equality, not numbers.
         */
        private String deliver_status;
        /**
         * Null when unset: getStartAddress().getStartaddress() throws NullPointerException unless
         * it is checked first.
         */
        private StartAddressBean startAddress;
        private EndAddressBean endAddress;

        public String getArrive_time() {
            return arrive_time;
        }

        public String getDeliver_status() {
            return deliver_status;
        }

        public StartAddressBean getStartAddress() {
            return startAddress;
        }

        public EndAddressBean getEndAddress() {
            return endAddress;
        }

        public static class StartAddressBean {

            private String startaddress;

            public String getStartaddress() {
                return startaddress;
            }
        }

        public static class EndAddressBean {

            private String endaddress;

            public String getEndaddress() {
                return endaddress;
            }
        }
    }
}
