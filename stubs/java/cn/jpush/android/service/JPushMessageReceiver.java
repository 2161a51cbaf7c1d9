// Stand-in for the JPush SDK (cn.jiguang jpush), not served: turns a delivered broadcast into the callbacks.
// Broadcast: action ACTION to the app's package, extra EXTRA_TYPE =
//   TYPE_MESSAGE (extra "message": the custom message text) -> onMessage,
//   TYPE_NOTIFICATION_ARRIVED / TYPE_NOTIFICATION_OPENED (extra "notificationExtras": JSON) -> onNotifyMessageArrived / onNotifyMessageOpened,
//   TYPE_ALIAS (extras "sequence", "alias") -> onAliasOperatorResult.
package cn.jpush.android.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.JPushMessage;
import cn.jpush.android.api.NotificationMessage;

public abstract class JPushMessageReceiver extends BroadcastReceiver {
    public static final String ACTION = "cn.jpush.android.intent.RECEIVE_MESSAGE";
    public static final String EXTRA_TYPE = "type";
    public static final String EXTRA_SEQUENCE = "sequence";
    public static final String EXTRA_ALIAS = "alias";
    public static final String TYPE_MESSAGE = "message";
    public static final String TYPE_NOTIFICATION_ARRIVED = "notification_arrived";
    public static final String TYPE_NOTIFICATION_OPENED = "notification_opened";
    public static final String TYPE_ALIAS = "alias";

    @Override
    public final void onReceive(Context context, Intent intent) {
        String type = intent.getStringExtra(EXTRA_TYPE);
        if (TYPE_ALIAS.equals(type)) {
            // The answer carries no error code, unlike JPush's JPushMessage, so an alias operation
            // here never fails.
            onAliasOperatorResult(context, new JPushMessage(intent.getIntExtra(EXTRA_SEQUENCE, 0),
                    intent.getStringExtra(EXTRA_ALIAS)));
        } else if (JPushInterface.isPushStopped(context)) {
            return;
        } else if (TYPE_MESSAGE.equals(type)) {
            CustomMessage message = new CustomMessage();
            message.message = intent.getStringExtra("message");
            onMessage(context, message);
        } else if (TYPE_NOTIFICATION_ARRIVED.equals(type) || TYPE_NOTIFICATION_OPENED.equals(type)) {
            NotificationMessage message = new NotificationMessage();
            message.notificationExtras = intent.getStringExtra("notificationExtras");
            if (TYPE_NOTIFICATION_ARRIVED.equals(type)) {
                onNotifyMessageArrived(context, message);
            } else {
                onNotifyMessageOpened(context, message);
            }
        }
    }

    public void onMessage(Context context, CustomMessage customMessage) {
    }

    public void onNotifyMessageArrived(Context context, NotificationMessage notificationMessage) {
    }

    public void onNotifyMessageOpened(Context context, NotificationMessage notificationMessage) {
    }

    public void onAliasOperatorResult(Context context, JPushMessage jPushMessage) {
    }
}
