/*
 * Event carrying an order id and an int type; MainActivity acts on type 0 only.
 */
package cn.dradetec.driver.ui.commondialog.event;

public class OrderDetailEvent {

    private String orderId;
    private int type;

    public OrderDetailEvent(String orderId, int type) {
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
