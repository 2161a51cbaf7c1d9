/*
 * Event with the same three values as RefreshPageEvent: a start time string, an end time string
 * and an int type. All are set once in the constructor and only read afterwards.
 */
package cn.dradetec.driver.ui.wallet.event;

public class RefreshTimeEvent {

    private String startTime;
    private String endTime;
    private int type;

    public RefreshTimeEvent(String startTime, String endTime, int type) {
        this.startTime = startTime;
        this.endTime = endTime;
        this.type = type;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public int getType() {
        return type;
    }
}
