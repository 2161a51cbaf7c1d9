/*
 * Carries an order event's event id, order id and extra text; the values are fixed at construction
 * since there are no setters.
 */
package cn.dradetec.driver.app.sdk.im;

/**
 * 融云IM收到的订单事件
 */
public class IMEvent {

    private int eventId;
    private int orderId;
    private String extra;

    public IMEvent(int eventId, int orderId, String extra) {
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
