/*
 * Holds one price, kept as a string rather than a number.
 */
package cn.dradetec.driver.model.bean;

public class WeightPriceBean {

    private String price;

    public String getPrice() {
        return price;
    }
}
