/*
 * Holds one biz_param string through a plain getter and setter.
 */
package cn.dradetec.driver.model.bean;

public class AlipayAuthorizationDataBean {

    private String biz_param;

    public String getBiz_param() {
        return biz_param;
    }

    public void setBiz_param(String biz_param) {
        this.biz_param = biz_param;
    }
}
