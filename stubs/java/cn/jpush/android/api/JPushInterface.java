// Stand-in for the JPush SDK (cn.jiguang jpush), not served: the push service is not reached. Registration id,
// alias and the stopped state live in memory. An alias operation is answered like the service does, through a
// broadcast to the app's JPushMessageReceiver (onAliasOperatorResult). A push is delivered by sending that receiver
// a broadcast as described in JPushMessageReceiver.
package cn.jpush.android.api;

import android.content.Context;
import android.content.Intent;

import java.util.UUID;

import cn.jpush.android.service.JPushMessageReceiver;

public class JPushInterface {
    private static String registrationId = "";
    private static String alias;
    private static boolean stopped;

    public static void init(Context context) {
        if (registrationId.isEmpty()) {
            // A random 19-character id made at once on the device, unlike JPush, where the id
            // comes from its server after registration.
            registrationId = UUID.randomUUID().toString().replace("-", "").substring(0, 19);
        }
    }

    public static String getRegistrationID(Context context) {
        return registrationId;
    }

    public static void stopPush(Context context) {
        stopped = true;
    }

    public static void resumePush(Context context) {
        stopped = false;
    }

    public static boolean isPushStopped(Context context) {
        return stopped;
    }

    public static void setAlias(Context context, int sequence, String alias) {
        JPushInterface.alias = alias;
        answerAlias(context, sequence);
    }

    public static void deleteAlias(Context context, int sequence) {
        alias = null;
        answerAlias(context, sequence);
    }

    private static void answerAlias(Context context, int sequence) {
        context.sendBroadcast(new Intent(JPushMessageReceiver.ACTION)
                .setPackage(context.getPackageName())
                .putExtra(JPushMessageReceiver.EXTRA_TYPE, JPushMessageReceiver.TYPE_ALIAS)
                .putExtra(JPushMessageReceiver.EXTRA_SEQUENCE, sequence)
                .putExtra(JPushMessageReceiver.EXTRA_ALIAS, alias));
    }
}
