/*
 * Forwards subtraction and multiplication unchanged to AccurateCalculation, so results, rounding
 * and exceptions are identical; there is no division here.
 */
package cn.dradetec.driver.util;

/**
 * 金额计算，同 {@link AccurateCalculation}
 */
public final class BigDecimalUtils {

    private BigDecimalUtils() {
    }

    public static String sub(String v1, String v2, int scale) {
        return AccurateCalculation.sub(v1, v2, scale);
    }

    public static String mul(String v1, String v2, int scale) {
        return AccurateCalculation.mul(v1, v2, scale);
    }
}
