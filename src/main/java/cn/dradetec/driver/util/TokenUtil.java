/*
 * Keeps login state in the default SharedPreferences, where a non-empty "driverid" value means
 * logged in. The toLogin overloads open the login screen only when that value is missing.
 * loginToNewToken wipes all stored preferences and app state, then starts the login screen from
 * the application context.
 */
package cn.dradetec.driver.util;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.text.TextUtils;

import cn.dradetec.driver.app.App;
import cn.dradetec.driver.ui.login.activity.LoginJtzActivity;

import com.blankj.utilcode.util.SPUtils;

public class TokenUtil {

    /**
     * @return 获取token
     */
    public static String getToken() {
        // The stored driver ID serves as the token; the empty default makes isLogin false when
        // nothing was saved.
        return SPUtils.getInstance().getString("driverid", "");
    }

    /**
     * @return 判断用户是否登录
     */
    public static boolean isLogin() {
        return !TextUtils.isEmpty(getToken());
    }

    /**
     * 未登录时打开登录页，并等待返回结果
     */
    public static void toLogin(Fragment fragment) {
        if (!isLogin()) {
            // Request code 100 routes the login result back to this fragment's onActivityResult.
            fragment.startActivityForResult(new Intent(App.getInstance(), LoginJtzActivity.class), 100);
        }
    }

    /**
     * 未登录时打开登录页
     */
    public static void toLogin(Activity activity) {
        if (!isLogin()) {
            activity.startActivity(new Intent(App.getInstance(), LoginJtzActivity.class));
        }
    }

    /**
     * @return 判断是否认证成功
     */
    public boolean isAuth() {
        return 2 == SPUtils.getInstance().getInt("auth_status");
    }

    /**
     * @return 获取手机号码
     */
    public static String getMobile() {
        return SPUtils.getInstance().getString("mobile");
    }


    /**
     * 清除本地数据并回到登录页
     */
    public static void loginToNewToken() {
        // Clearing removes "driverid" along with every other key, so isLogin is false from here
        // on.
        SPUtils.getInstance().clear();
        App.getInstance().cleanApp();
        Intent intent = new Intent(App.getInstance(), LoginJtzActivity.class);
        //从Application启动Activity需要新任务栈
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        App.getInstance().startActivity(intent);
    }
}
