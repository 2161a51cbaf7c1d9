/*
 * Event pairing an order id with an int type, both fixed in the constructor with no setters and
 * read back through getOrderId and getType.
 */
package cn.dradetec.driver.ui.mine.event;

public class HistoryListDetailEvent {

    private String orderId;
    private int type;

    public HistoryListDetailEvent(String orderId, int type) {
        this.orderId = orderId;
        this.type = type;
    }

    public String getOrderId() {
        return orderId;
    }

    public int getType() {
        return type;
    }
}
