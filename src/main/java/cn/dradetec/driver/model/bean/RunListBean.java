/*
 * Wraps a list of RunOrderBean entries, which stays null until populated.
 */
package cn.dradetec.driver.model.bean;

import java.util.List;

public class RunListBean {

    private List<RunOrderBean> list;

    public List<RunOrderBean> getList() {
        return list;
    }
}
