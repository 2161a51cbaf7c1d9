/*
 * Gson holder for account flow: totals in and out plus a list of entries, with snake_case names
 * matching the JSON keys.
 */
package cn.dradetec.driver.model.bean;

import java.util.List;

public class AccountFlowBean {

    private String in;
    private String out;
    private List<ItemBean> lists;

    public String getIn() {
        return in;
    }

    public String getOut() {
        return out;
    }

    public List<ItemBean> getLists() {
        return lists;
    }

    /**
     * order_id and type are ints, so a missing key reads as 0; amount and created_time stay raw
     * strings.
     */
    public static class ItemBean {

        private String id;
        private int order_id;
        private int type;
        private String log_name;
        private String amount;
        private String created_time;

        public String getId() {
            return id;
        }

        public int getOrder_id() {
            return order_id;
        }

        public int getType() {
            return type;
        }

        public String getLog_name() {
            return log_name;
        }

        public String getAmount() {
            return amount;
        }

        public String getCreated_time() {
            return created_time;
        }
    }
}
