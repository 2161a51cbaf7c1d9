package cn.dradetec.driver.ui.main.event;

/**
 * 停止定位
 */
public class EventStopLocation {

}
