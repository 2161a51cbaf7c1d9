/*
 * InputFilter for amount fields. On each edit it builds the text that would result and rejects the
 * edit unless that whole text is still a valid amount no larger than maxValue.
 */
package cn.dradetec.driver.widget;

import android.text.InputFilter;
import android.text.Spanned;

import com.blankj.utilcode.util.ToastUtils;

/**
 * 金额输入过滤：只允许数字和最多两位小数，且不超过最大值（超出时提示 overLimitToast）
 */
public class CashierInputFilter implements InputFilter {
    private final double maxValue;
    private final String overLimitToast;

    public CashierInputFilter(double maxValue, String overLimitToast) {
        this.maxValue = maxValue;
        this.overLimitToast = overLimitToast;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // Deletions have an empty source and are always allowed.
        if (start == end) {
            return null;
        }
        // Example: dest "12.3" plus a typed "4" gives "12.34", which is accepted; a further digit
        // gives "12.345", which the two-decimal rule rejects. "012" is rejected for its leading
        // zero.
        String result = dest.subSequence(0, dstart) + source.subSequence(start, end).toString() + dest.subSequence(dend, dest.length());
        if (!result.matches("(0|[1-9]\\d*)(\\.\\d{0,2})?")) {
            return "";
        }
        if (Double.parseDouble(result) > maxValue) {
            ToastUtils.showShort(overLimitToast);
            return "";
        }
        // null keeps the edit as typed, while "" drops it.
        return null;
    }
}
