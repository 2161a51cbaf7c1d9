/*
 * Field-less EventBus message; receiving it makes HomeFragment reload page one.
 */
package cn.dradetec.driver.ui.home.event;

public class FetchEvent {
    public FetchEvent() {
    }
}
