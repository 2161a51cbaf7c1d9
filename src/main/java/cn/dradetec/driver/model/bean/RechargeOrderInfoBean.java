/*
 * Wraps one alipay_str string, set and read unchanged through a plain getter and setter.
 */
package cn.dradetec.driver.model.bean;

/**
 * 订单信息
 */
public class RechargeOrderInfoBean {

    private String alipay_str;

    public String getAlipay_str() {
        return alipay_str;
    }

    public void setAlipay_str(String alipay_str) {
        this.alipay_str = alipay_str;
    }
}
