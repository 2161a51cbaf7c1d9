/*
 * Static helpers for lenient string-to-number parsing and price formatting, soft-keyboard control,
 * runtime permission checks and requests, installed-app detection, and launching driving routes in
 * external map apps by URI scheme. Every number helper gates on isNumber, so its pattern decides
 * what counts as a number, and non-numbers become zero. Permission checks count devices below API
 * 23 as granted. The isInstall methods can be called before the matching launcher, and the Baidu
 * launcher converts coordinates with gdToBd first.
 */
package cn.dradetec.driver.util;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class Utils {

    //验证手机号是否正确
    public static boolean isMobileNumber(String mobiles) {
        if (mobiles == null)
            return false;
        // Separators are stripped before matching, so a dash- or space-separated 11-digit number
        // starting with 1 passes. A leading country code makes it 13 digits, so it fails.
        mobiles = mobiles.replaceAll("\\D", "");//去除非数字字符
        if (mobiles.matches("1\\d{10}"))
            return true;
        else
            return false;
    }

    //返回一个字符串，避免空情况
    public static String getNotNull(String str) {
        try {
            // The literal text "null", in any case and with surrounding spaces, is treated like a
            // null reference and yields an empty string.
            if (str == null || "null".equals(str.trim().toLowerCase()))
                return "";
            else
                return str.trim();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    //字符串非空判断
    public static boolean isValidString(String str) {
        // False for null, blank and "null" strings.
        return !"".equals(getNotNull(str));
    }

    /**
     * @param str 需要判断的字符串
     * @return 判断字符串是否是数字
     */
    public static boolean isNumber(String str) {
        // Accepts an optional minus, digits and an optional fraction, so "12." and "-3.5" pass,
        // while ".5", "+1", "1e3" and strings with spaces give false.
        if (str != null)
            return str.matches("-?\\d+\\.?\\d*");//匹配带小数点或负号
        return false;
    }

    public static int toInt(String str) {
        // Parses through float and casts, so fractions truncate toward zero ("3.9" gives 3), and
        // integers above 2^24 can lose precision, e.g. "16777217" gives 16777216.
        return (isNumber(str) ? (int) Float.valueOf(str).floatValue() : 0);
    }

    public static Long toLong(String str) {
        // BigDecimal keeps every digit before dropping the fraction, so "-7.8" gives -7 with no
        // float rounding.
        return (isNumber(str) ? new BigDecimal(str).longValue() : 0L);
    }

    public static float toFloat(String str) {
        return (isNumber(str) ? Float.valueOf(str).floatValue() : 0f);
    }

    public static double toDouble(String str) {
        return (isNumber(str) ? Double.valueOf(str).doubleValue() : 0d);
    }

    public static float toFloat(String str, int mode) {
        // The BigDecimal is built from the float's exact binary value, so "2.675" with mode 2
        // becomes 2.67499995... and rounds to 2.67, not 2.68.
        return new BigDecimal(toFloat(str)).setScale(mode, BigDecimal.ROUND_HALF_UP).floatValue();
    }

    //保留小数点后几位，四舍五入
    public static String formatPrice(String str, int mode) {
        // Non-numeric input is formatted as zero, e.g. "abc" with mode 2 gives "0.00"; mode is the
        // number of decimal places kept.
        if (!isNumber(str))
            str = "0";
        return new BigDecimal(str)
                .setScale(mode, BigDecimal.ROUND_HALF_UP).toString();
    }

    //不超过两位小数，去除后面无意义的0
    public static String formatPrice(String str) {
        // Tries two, then one, then zero decimals and returns the first whose last digit is not 0:
        // "3.10" gives pr2 "3.10", pr1 "3.1", so the result is "3.1". "3.00" gives "3", and
        // "2.999" rounds to "3".
        String pri = formatPrice(str, 0);
        String pr1 = formatPrice(str, 1);
        String pr2 = formatPrice(str, 2);
        if (!"0".equals(pr2.substring(pr2.length() - 1))) {
            return pr2;
        } else if (!"0".equals(pr1.substring(pr1.length() - 1))) {
            return pr1;
        }
        return pri;
    }

    public static String formatPrice0(String str) {
        // Keeps two decimals whenever either rounding ends in a non-zero digit: "12.50" gives
        // "12.50" because pr1 is "12.5". Only values whose one- and two-decimal forms both end in
        // 0 drop to an integer, e.g. "10" gives "10".
        String pri = formatPrice(str, 0);
        String pr1 = formatPrice(str, 1);
        String pr2 = formatPrice(str, 2);
        if (!"0".equals(pr2.substring(pr2.length() - 1))) {
            return pr2;
        } else if (!"0".equals(pr1.substring(pr1.length() - 1))) {
            return pr2;
        }
        return pri;
    }

    public static void showSoftInput(Context context, View view) {
        InputMethodManager imm = (InputMethodManager) context
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(view, 0);
    }

    public static void hideSoftInput(Context context, View view) {
        InputMethodManager imm = (InputMethodManager) context
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0); //强制隐藏键盘
    }

    /**
     * check application's permission, a null context counts as granted
     */
    public static boolean checkPermission(Context context, String permission) {
        boolean result = false;
        // A null context returns true without any check; below API 23 permissions are granted at
        // install, so they also count as granted.
        if (context == null)
            return true;
        else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            result = context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
        } else {
            result = true;
        }
        return result;
    }

    /**
     * check location permission status, a null context counts as granted
     */
    public static boolean checkLocationPermission(Context context) {
        boolean result = false;
        if (context == null)
            return true;
        else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Both fine and coarse location must be granted; if either is missing, the result is
            // false.
            result = checkPermission(context, Manifest.permission.ACCESS_FINE_LOCATION)
                    && checkPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION);
        } else {
            result = true;
        }
        return result;
    }

    public static boolean checkStoragePermission(Context context) {
        boolean result = false;
        if (context == null)
            return true;
        else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            result = checkPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    && checkPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE);
        } else {
            result = true;
        }
        return result;
    }

    /**
     * @param requestCode 申请位置权限，另含存储、readphonestate
     */
    public static void requestLocationPermissions(Activity activity, int requestCode) {
        if (activity == null)
            return;
        // On API 23 and up the system reports the outcome to the activity's
        // onRequestPermissionsResult with requestCode; older versions request nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Location permissions are requested even when already granted, so the list always
            // holds at least these two entries. Storage and phone-state permissions are added only
            // when missing.
            ArrayList<String> per = new ArrayList<>();
            per.add(Manifest.permission.ACCESS_COARSE_LOCATION);
            per.add(Manifest.permission.ACCESS_FINE_LOCATION);
            // Both storage permissions are added when either is missing, since
            // checkStoragePermission needs both.
            if (!checkStoragePermission(activity.getApplicationContext())) {
                per.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                per.add(Manifest.permission.READ_EXTERNAL_STORAGE);
            }
            if (!checkPermission(activity.getApplicationContext(), Manifest.permission.READ_PHONE_STATE)) {
                per.add(Manifest.permission.READ_PHONE_STATE);
            }

            if (per.size() > 0)
                activity.requestPermissions(per.toArray(new String[per.size()]), requestCode);
        }
    }

    public static void requestStoragePermissions(Activity activity, int requestCode) {
        if (activity == null)
            return;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            ArrayList<String> per = new ArrayList<>();
            per.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            per.add(Manifest.permission.READ_EXTERNAL_STORAGE);

            if (per.size() > 0)
                activity.requestPermissions(per.toArray(new String[per.size()]), requestCode);
        }
    }

    public static void requestPermissions(Activity activity, ArrayList<String> permission, int requestCode) {
        if (activity == null)
            return;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (permission.size() > 0)
                activity.requestPermissions(permission.toArray(new String[permission.size()]), requestCode);
        }
    }

    /**
     * request access permission
     */
    public static void requestPermission(Activity activity, String permission, int requestCode) {
        // Null, blank or "null" names are dropped through getNotNull before the name is wrapped in
        // a one-item list.
        if (getNotNull(permission).equals(""))
            return;
        ArrayList<String> per = new ArrayList<String>();
        per.add(permission);
        requestPermissions(activity, per, requestCode);
    }

    public static boolean isAppInstall(Context context, String pkg) {
        boolean bol = false;
        try {
            // Scans the full installed-package list for an exact name match; any exception is
            // logged and the result stays false. On API 30 and up the list holds only the packages
            // visible to this app.
            List<PackageInfo> pinfo = context.getPackageManager().getInstalledPackages(0);
            if (pinfo != null) {
                for (int i = 0; i < pinfo.size(); i++) {
                    if (pkg.equals(pinfo.get(i).packageName)) {
                        bol = true;
                        break;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bol;
    }

    public static boolean isInstallGdMap(Context context) {
        return Utils.isAppInstall(context, "com.autonavi.minimap");
    }

    public static boolean isInstallBaiduMap(Context context) {
        return Utils.isAppInstall(context, "com.baidu.BaiduMap");
    }

    public static boolean isInstallTencentMap(Context context) {
        return Utils.isAppInstall(context, "com.tencent.map");
    }

    //*******************地图代码******************************************************

    //打开高德导航
    public static void startGaoDeNavigation(Context context, String elong, String elat, String ename) {
        // Origin coordinates are left empty and labelled 我的位置. Only the destination name is
        // URI-encoded; the coordinates are inserted as given. startActivity throws
        // ActivityNotFoundException if no app handles the scheme.
        context.startActivity(new Intent("android.intent.action.VIEW",
                android.net.Uri.parse("androidamap://route?" +
                        "sourceApplication=cn.dradetec.driver&slat=&slon=&sname=我的位置&dlat=" + elat +
                        "&dlon=" + elong + "&dname=" + Uri.encode(ename) + "&dev=0&t=2")));
    }

    //打开百度导航
    public static void startBaiduNavigation(Context context, String elong, String elat, String ename) {
        // Coordinates are converted first and written as latlng:lat,lon, i.e. index 1 then index 0
        // of gdToBd's {lon, lat} result, to match coord_type=bd09ll.
        double[] o = Utils.gdToBd(elong, elat);
        context.startActivity(new Intent("android.intent.action.VIEW",
                android.net.Uri.parse("baidumap://map/direction?mode=driving&" +
                        "coord_type=bd09ll&destination=name:" + Uri.encode(ename) + "|latlng:" + o[1] + "," + o[0] +
                        "&origin=我的位置&location=")));
    }

    //打开腾讯地图导航
    public static void startTencentNavigation(Context context, String elong, String elat, String ename) {
        // tocoord puts latitude before longitude, and the coordinates are passed without
        // conversion.
        context.startActivity(new Intent("android.intent.action.VIEW",
                Uri.parse("qqmap://map/routeplan?type=drive&from=&fromcoord=&to=" + Uri.encode(ename) + "&tocoord=" + elat + "," + elong +
                        "&policy=0&referer=cn.dradetec.driver")));
    }

    /**
     * 高德坐标转百度坐标，返回 {经度, 纬度}
     */
    private static double[] gdToBd(String gdLon, String gdLat) {
        double[] bdCoor = new double[2];
        double x = toDouble(gdLon);
        double y = toDouble(gdLat);
        double PI = 3.14159265358979324 * 3000.0 / 180.0;
        double z = Math.sqrt(x * x + y * y) + 0.00002 * Math.sin(y * PI);
        double theta = Math.atan2(y, x) + 0.000003 * Math.cos(x * PI);
        double bd_lon = z * Math.cos(theta) + 0.0065;
        double bd_lat = z * Math.sin(theta) + 0.006;
        // Index 0 is longitude and index 1 latitude, the order startBaiduNavigation reads.
        bdCoor[0] = bd_lon;
        bdCoor[1] = bd_lat;
        return bdCoor;
    }
}
