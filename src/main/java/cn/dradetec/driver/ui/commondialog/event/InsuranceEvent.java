package cn.dradetec.driver.ui.commondialog.event;

public class InsuranceEvent {

    private String insuranceNumber;

    public InsuranceEvent(String insuranceNumber) {
        this.insuranceNumber = insuranceNumber;
    }

    public String getInsuranceNumber() {
        return insuranceNumber;
    }
}
