/*
 * Event carrying one insurance number string, which nothing here assigns.
 */
package cn.dradetec.driver.ui.commondialog.event;

public class InsuranceEvent {

    private String insuranceNumber;

    public String getInsuranceNumber() {
        return insuranceNumber;
    }
}
