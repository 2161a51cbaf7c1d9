/*
 * Holds one id string and exposes it through a getter only; the class itself never assigns it.
 */
package cn.dradetec.driver.model.bean;

public class DriverOrderGrabbingBean {

    private String id;

    public String getId() {
        return id;
    }
}
