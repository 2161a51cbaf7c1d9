package cn.dradetec.driver.ui.main.event;

/**
 * 开始定位一次
 */
public class EventStartLocationOnce {

}
