/*
 * Logging helpers that emit only while isDebug is true, mostly through Logger with an optional
 * tag, plus a decoder for escaped Unicode text.
 */
package cn.dradetec.driver.util;

import android.util.Log;

import com.orhanobut.logger.Logger;

public class LogUtil {

    private static final String TAG = "LogUtil";

    /**
     * Defaults to false, so nothing is logged until it is set to true.
     */
    public static boolean isDebug;


    /**
     * Writes straight to android.util.Log under a fixed tag rather than through Logger.
     */
    public static void e( String msg) {
        if (isDebug) {
            Log.e("00000", msg);
        }
    }

    public static void e(String tag, String msg, Object obj) {
        if (isDebug) {
            Logger.t(tag).e(msg, obj);
        }
    }

    public static void w(String tag, Object obj) {
        if (isDebug) {
            Logger.w(tag, obj);
        }
    }

    /**
     * Uses the class TAG when no tag is given.
     */
    public static void w(Object obj) {
        w(TAG, obj);
    }

    public static void d(String msg) {
        if (isDebug) {
            Logger.d(msg);
        }
    }

    public static void d(String tag, String msg) {
        if (isDebug) {
            Logger.t(tag).d(msg);
        }
    }

    public static void i(String msg) {
        if (isDebug) {
            Logger.i(msg);

        }
    }

    /**
     * decode unicode
     *
     * @param _str 含 \\uxxxx 及 \t \r \n \f 转义的字符串
     * @return 解码后的字符串
     */
    public static String decodeUnicode(String _str) {
        // Reads the string once, left to right, and copies plain characters. A backslash consumes
        // the next character: "u" starts a four-digit hex code, t, r, n and f become their control
        // characters, and any other character is kept as it is, so an escaped backslash yields one
        // backslash.
        int len = _str.length();
        StringBuffer sb = new StringBuffer(len);
        char c;
        char next;
        char op;
        for (int i = 0; i < len; i++) {
            c = _str.charAt(i);
            if (c == '\\') {
                // A backslash at the very end, or fewer than four characters after "u", makes
                // charAt throw StringIndexOutOfBoundsException.
                next = _str.charAt(++i);
                if (next == 'u') {
                    int code = 0;
                    for (int j = 0; j < 4; j++) {
                        op = _str.charAt(++i);
                        switch (op) {
                            case '0':
                            case '1':
                            case '2':
                            case '3':
                            case '4':
                            case '5':
                            case '6':
                            case '7':
                            case '8':
                            case '9':
                                code = (code << 4) + op - '0';
                                break;
                            case 'a':
                            case 'b':
                            case 'c':
                            case 'd':
                            case 'e':
                            case 'f':
                                code = (code << 4) + 10 + op - 'a';
                                break;
                            case 'A':
                            case 'B':
                            case 'C':
                            case 'D':
                            case 'E':
                            case 'F':
                                code = (code << 4) + 10 + op - 'A';
                                break;
                            default:
                                // Any non-hex character among the four digits aborts the decode
                                // with this exception.
                                throw new IllegalArgumentException("Malformed   \\uxxxx   encoding.");
                        }
                    }
                    sb.append((char) code);
                } else {
                    if (next == 't') {
                        next = '\t';
                    } else if (next == 'r') {
                        next = '\r';
                    } else if (next == 'n') {
                        next = '\n';
                    } else if (next == 'f') {
                        next = '\f';
                    }
                    sb.append(next);
                }
            } else {
                sb.append(c);
            }
        }
        return sb.toString();
    }
}
