/*
 * Event carrying an order id, read back through getOrderId.
 */
package cn.dradetec.driver.ui.main.event;

public class RefreshPaidEvent {

    private String orderId;

    public String getOrderId() {
        return orderId;
    }
}
