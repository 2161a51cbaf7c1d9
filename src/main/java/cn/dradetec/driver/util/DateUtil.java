/*
 * Time-formatting helpers: one turns a numeric timestamp into a date string in a given pattern,
 * and the other turns a second count into a countdown label.
 */
package cn.dradetec.driver.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateUtil {

    /**
     * 时间戳（10 位秒或 13 位毫秒）转为 pattern 格式；不是数字时原样返回
     */
    public static String formatDate(String time, String pattern) {
        // A null input gives "". Text that is not all digits, including a negative or a decimal,
        // is returned unchanged.
        if (time == null || !time.trim().matches("\\d+")) {
            return time == null ? "" : time;
        }
        long t = Long.parseLong(time.trim());
        // Ten digits or fewer are read as seconds and multiplied up to milliseconds. For example,
        // "1600000000" becomes 1600000000000 ms, while a 13-digit value is used as it is.
        if (time.trim().length() <= 10) {
            t *= 1000L;
        }
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(t));
    }

    /**
     * 秒数转为倒计时 HH:mm:ss（不足一小时为 mm:ss），负数按 0 处理
     */
    public static String transformSecondToDate(long seconds) {
        if (seconds < 0) {
            seconds = 0;
        }
        // Example: 3725 s gives h=1, m=2, s=5, shown as "01:02:05"; 125 s gives h=0 and is shown
        // as "02:05".
        long h = seconds / 3600, m = seconds % 3600 / 60, s = seconds % 60;
        return h > 0 ? String.format(Locale.CHINA, "%02d:%02d:%02d", h, m, s)
                : String.format(Locale.CHINA, "%02d:%02d", m, s);
    }
}
