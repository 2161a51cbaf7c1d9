/*
 * EventBus message carrying the index of the clicked TimePopup row.
 */
package cn.dradetec.driver.ui.home.event;

public class TimeSelectEvent {

    private int position;

    public TimeSelectEvent(int position) {
        this.position = position;
    }

    public int getPosition() {
        return position;
    }
}
