/*
 * A Bluetooth printer entry with a name, an address and a connect flag that can change.
 */
package cn.dradetec.driver.model.bean;

/**
 * 蓝牙打印机
 */
public class BandPrinterBean {

    private String printerName;
    private String printerAddress;
    private boolean connect;

    public BandPrinterBean(String printerName, String printerAddress, boolean connect) {
        this.printerName = printerName;
        this.printerAddress = printerAddress;
        this.connect = connect;
    }

    public String getPrinterName() {
        return printerName;
    }

    public String getPrinterAddress() {
        return printerAddress;
    }

    public boolean isConnect() {
        return connect;
    }

    public void setConnect(boolean connect) {
        this.connect = connect;
    }

    @Override
    public boolean equals(Object o) {
        // Two entries are equal when their addresses match, whatever the name or flag, so list
        // lookups find a printer by address.
        return o instanceof BandPrinterBean && printerAddress.equals(((BandPrinterBean) o).printerAddress);
    }

    @Override
    public int hashCode() {
        // Uses the address alone, to match equals.
        return printerAddress.hashCode();
    }
}
