/*
 * Carries an order event's event id, order id and extra text; there are no setters, so the values
 * never change after construction.
 */
package cn.dradetec.driver.app.sdk.im;

/**
 * 极光推送收到的订单事件
 */
public class JPushEvent {

    private int eventId;
    private int orderId;
    private String extra;

    public JPushEvent(int eventId, int orderId, String extra) {
        this.eventId = eventId;
        this.orderId = orderId;
        this.extra = extra;
    }

    public int getEventId() {
        return eventId;
    }

    public int getOrderId() {
        return orderId;
    }

    public String getExtra() {
        return extra;
    }
}
