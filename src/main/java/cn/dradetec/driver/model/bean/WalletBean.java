/*
 * Holds wallet figures and payout account details as strings. The balance and rate can be shown
 * directly, but any calculation must parse them first; rate_text is a separate ready-made label.
 */
package cn.dradetec.driver.model.bean;

public class WalletBean {

    private String balance;
    private String rate;
    private String rate_text;
    private String payment_pay;
    private String account_number;
    private String name;

    public String getBalance() {
        return balance;
    }

    public String getRate() {
        return rate;
    }

    public String getRate_text() {
        return rate_text;
    }

    public String getPayment_pay() {
        return payment_pay;
    }

    public String getAccount_number() {
        return account_number;
    }

    public String getName() {
        return name;
    }
}
