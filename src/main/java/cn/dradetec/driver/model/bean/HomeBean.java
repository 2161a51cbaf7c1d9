/*
 * Describes home-screen order entries, each with arrival time, price, distance and remark, a start
 * and an end address object that each carry their own distance, and a list of goods lines. Every
 * value, including price and counts, is a string, so any arithmetic needs the caller to parse it
 * first.
 */
package cn.dradetec.driver.model.bean;

import java.util.List;

public class HomeBean {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {

        private String arrive_time;
        private String pay_price;
        private String order_distance;
        private String remark;
        /**
         * startAddress and endAddress use separate types whose address keys differ, startaddress
         * versus endaddress. Either may be null when unset, so check before reading its address or
         * distance.
         */
        private StartAddressBean startAddress;
        private EndAddressBean endAddress;
        /**
         * Null, not an empty list, when unset.
         */
        private List<GoodsBean> goods;

        public String getArrive_time() {
            return arrive_time;
        }

        public String getPay_price() {
            return pay_price;
        }

        public String getOrder_distance() {
            return order_distance;
        }

        public String getRemark() {
            return remark;
        }

        public StartAddressBean getStartAddress() {
            return startAddress;
        }

        public EndAddressBean getEndAddress() {
            return endAddress;
        }

        public List<GoodsBean> getGoods() {
            return goods;
        }

        public static class StartAddressBean {

            private String startaddress;
            private String distance;

            public String getStartaddress() {
                return startaddress;
            }

            public String getDistance() {
                return distance;
            }
        }

        public static class EndAddressBean {

            private String endaddress;
            private String distance;

            public String getEndaddress() {
                return endaddress;
            }

            public String getDistance() {
                return distance;
            }
        }

        public static class GoodsBean {

            private String goods_name;
            /**
             * The quantity is kept as text, e.g. "3", and needs Integer.parseInt before summing.
             */
            private String total_num;

            public String getGoods_name() {
                return goods_name;
            }

            public String getTotal_num() {
                return total_num;
            }
        }
    }
}
