/*
 * Holds four text values returned by several HttpHelper calls: getLieYinTid, getDriverAuthUrl,
 * getChargeRuleUrl, startService and recharge. Fields that a response does not set stay null.
 */
package cn.dradetec.driver.model.bean;

public class XBean {

    private String alipay_str;
    private String trace_id;
    private String terminal_id;
    private String url;

    public String getAlipay_str() {
        return alipay_str;
    }

    public void setAlipay_str(String alipay_str) {
        this.alipay_str = alipay_str;
    }

    public String getTrace_id() {
        return trace_id;
    }

    public void setTrace_id(String trace_id) {
        this.trace_id = trace_id;
    }

    public String getTerminal_id() {
        return terminal_id;
    }

    public void setTerminal_id(String terminal_id) {
        this.terminal_id = terminal_id;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
