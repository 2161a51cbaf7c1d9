/*
 * Carries a single warranty_number string through a plain getter and setter; it is null until set.
 */
package cn.dradetec.driver.model.bean;

public class InsuranceBean {

    private String warranty_number;

    public String getWarranty_number() {
        return warranty_number;
    }

    public void setWarranty_number(String warranty_number) {
        this.warranty_number = warranty_number;
    }
}
