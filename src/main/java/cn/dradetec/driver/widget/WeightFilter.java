/*
 * Reuses the amount filter's format rule, digits with up to two decimals and no leading zero, with
 * Double.MAX_VALUE as the limit, so for ordinary input only the format check matters.
 */
package cn.dradetec.driver.widget;

/**
 * 重量输入过滤：数字，最多两位小数
 */
public class WeightFilter extends CashierInputFilter {

    public WeightFilter() {
        super(Double.MAX_VALUE, null);
    }
}
