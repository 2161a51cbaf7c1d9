/*
 * Static JPush helpers. deleteJPush stops push and removes the alias, and setJPushAlias sets one.
 * Both use sequence 0, which PushMessageReceiver's alias-result check looks for.
 */
package cn.dradetec.driver.push;

import android.content.Context;

import cn.jpush.android.api.JPushInterface;

public class PushUtils {

    //删除极光推送信息
    public static void deleteJPush(Context applicationContext) {
        JPushInterface.stopPush(applicationContext);
        JPushInterface.deleteAlias(applicationContext, 0);
    }

    //设置极光推送的Alias
    public static void setJPushAlias(Context applicationContext, String alias) {
        JPushInterface.setAlias(applicationContext, 0, alias);
    }
}
