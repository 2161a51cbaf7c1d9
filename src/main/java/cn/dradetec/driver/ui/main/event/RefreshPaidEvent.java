package cn.dradetec.driver.ui.main.event;

public class RefreshPaidEvent {

    private String orderId;

    public RefreshPaidEvent(String orderId) {
        this.orderId = orderId;
    }

    public String getOrderId() {
        return orderId;
    }
}
