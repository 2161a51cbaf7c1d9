package cn.dradetec.driver.ui.main.event;

/**
 * des  头像
 */
public class HeadIconEvent {

}
