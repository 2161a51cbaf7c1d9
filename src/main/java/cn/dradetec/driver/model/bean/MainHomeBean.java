/*
 * Bundles a list of MainHomeListBean items with four counters. count is an int that defaults to 0,
 * while wait_count, receive_count and finish_count are strings that stay null until set.
 */
package cn.dradetec.driver.model.bean;

import java.util.List;

public class MainHomeBean {

    private int count;
    private String wait_count;
    private String receive_count;
    private String finish_count;
    /**
     * getList returns this same list reference, not a copy, so edits to the returned list change
     * the bean; it is null until setList is called.
     */
    private List<MainHomeListBean> list;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public String getWait_count() {
        return wait_count;
    }

    public void setWait_count(String wait_count) {
        this.wait_count = wait_count;
    }

    public String getReceive_count() {
        return receive_count;
    }

    public void setReceive_count(String receive_count) {
        this.receive_count = receive_count;
    }

    public List<MainHomeListBean> getList() {
        return list;
    }

    public void setList(List<MainHomeListBean> list) {
        this.list = list;
    }

    public String getFinish_count() {
        return finish_count;
    }

    public void setFinish_count(String finish_count) {
        this.finish_count = finish_count;
    }
}
