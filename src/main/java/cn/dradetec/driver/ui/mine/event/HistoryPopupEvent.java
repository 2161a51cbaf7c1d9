/*
 * Immutable value object that carries a search string and two pairs of time strings, one pair for
 * the order start time and one for the completion end time. All five values are set once in the
 * constructor and are only read back through getters, with no parsing or validation.
 */
package cn.dradetec.driver.ui.mine.event;

public class HistoryPopupEvent {

    private String searchString;
    /**下单起始时间*/
    private String orderStartTimeOne;
    private String orderStartTimeTwo;
    /**完成结束时间*/
    private String orderEndTimeOne;
    private String orderEndTimeTwo;

    public HistoryPopupEvent(String searchString, String orderStartTimeOne, String orderStartTimeTwo, String orderEndTimeOne, String orderEndTimeTwo) {
        this.searchString = searchString;
        this.orderStartTimeOne = orderStartTimeOne;
        this.orderStartTimeTwo = orderStartTimeTwo;
        this.orderEndTimeOne = orderEndTimeOne;
        this.orderEndTimeTwo = orderEndTimeTwo;
    }

    public String getSearchString() {
        return searchString;
    }

    public String getOrderStartTimeOne() {
        return orderStartTimeOne;
    }

    public String getOrderStartTimeTwo() {
        return orderStartTimeTwo;
    }

    public String getOrderEndTimeOne() {
        return orderEndTimeOne;
    }

    public String getOrderEndTimeTwo() {
        return orderEndTimeTwo;
    }
}
