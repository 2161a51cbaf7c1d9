/*
 * Gson holder for an account summary: today's and the month's figures as strings, a count, and a
 * list of order entries.
 */
package cn.dradetec.driver.model.bean;

import java.util.List;

public class AccountBean {

    private String todayOrder;
    private String todayPrice;
    private String monthOrder;
    /**
     * count is the only numeric field; the totals arrive as strings and need parsing before any
     * arithmetic.
     */
    private int count;
    /**
     * Null when the JSON has no list key, since Gson leaves absent fields at their defaults.
     */
    private List<ListBean> list;

    public String getTodayOrder() {
        return todayOrder;
    }

    public String getTodayPrice() {
        return todayPrice;
    }

    public String getMonthOrder() {
        return monthOrder;
    }

    public int getCount() {
        return count;
    }

    public List<ListBean> getList() {
        return list;
    }

    /**
     * One order entry; its price and times stay as raw strings.
     */
    public static class ListBean {

        private String orderNumber;
        private String orderPrice;
        private String orderTime;
        private String completeTime;
        private String flowType;

        public String getOrderNumber() {
            return orderNumber;
        }

        public String getOrderPrice() {
            return orderPrice;
        }

        public String getOrderTime() {
            return orderTime;
        }

        public String getCompleteTime() {
            return completeTime;
        }

        public String getFlowType() {
            return flowType;
        }
    }
}
