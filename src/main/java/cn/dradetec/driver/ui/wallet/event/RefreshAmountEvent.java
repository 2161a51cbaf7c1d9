/*
 * Event carrying two strings, in and out, fixed in the constructor and read back through getIn and
 * getOut.
 */
package cn.dradetec.driver.ui.wallet.event;

public class RefreshAmountEvent {

    private String in;
    private String out;

    public RefreshAmountEvent(String in, String out) {
        this.in = in;
        this.out = out;
    }

    public String getIn() {
        return in;
    }

    public String getOut() {
        return out;
    }
}
