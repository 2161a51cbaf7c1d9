/*
 * Wraps one total value kept as a string and exposed read-only.
 */
package cn.dradetec.driver.model.bean;

public class MineBean {

    private String total;

    public String getTotal() {
        return total;
    }
}
