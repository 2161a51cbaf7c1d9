/*
 * Decimal arithmetic on numeric strings using BigDecimal. Every result is rounded half-up to the
 * given scale and returned by toPlainString, so it never uses exponent notation.
 */
package cn.dradetec.driver.util;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * 精确的加减乘除运算（字符串参数，保留 scale 位小数，四舍五入）
 */
public final class AccurateCalculation {

    private AccurateCalculation() {
    }

    public static String sub(String v1, String v2, int scale) {
        // Example: sub("1.005", "0", 2) gives "1.01", because HALF_UP rounds the trailing 5 up. A
        // non-numeric argument throws NumberFormatException.
        return new BigDecimal(v1).subtract(new BigDecimal(v2)).setScale(scale, RoundingMode.HALF_UP).toPlainString();
    }

    public static String mul(String v1, String v2, int scale) {
        return new BigDecimal(v1).multiply(new BigDecimal(v2)).setScale(scale, RoundingMode.HALF_UP).toPlainString();
    }

    public static String div(String v1, String v2, int scale) {
        // The scale is passed to divide itself, so a non-terminating quotient such as 1/3 gives
        // "0.33" at scale 2 instead of throwing. A zero divisor still throws ArithmeticException.
        return new BigDecimal(v1).divide(new BigDecimal(v2), scale, RoundingMode.HALF_UP).toPlainString();
    }
}
