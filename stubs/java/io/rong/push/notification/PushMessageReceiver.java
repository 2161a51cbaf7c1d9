// Stand-in for the RongCloud push SDK (io.rong.push), not served: turns a delivered broadcast (action
// ACTION_ARRIVED or ACTION_CLICKED to the app's package) into the app receiver's callbacks.
package io.rong.push.notification;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import io.rong.push.PushType;

public abstract class PushMessageReceiver extends BroadcastReceiver {
    public static final String ACTION_ARRIVED = "io.rong.push.intent.MESSAGE_ARRIVED";
    public static final String ACTION_CLICKED = "io.rong.push.intent.MESSAGE_CLICKED";

    @Override
    public void onReceive(Context context, Intent intent) {
        if (ACTION_ARRIVED.equals(intent.getAction())) {
            // The message is always empty here, whereas the SDK fills it from the notification.
            onNotificationMessageArrived(context, PushType.RONG, new PushNotificationMessage());
        } else if (ACTION_CLICKED.equals(intent.getAction())) {
            onNotificationMessageClicked(context, PushType.RONG, new PushNotificationMessage());
        }
    }

    public abstract boolean onNotificationMessageArrived(Context context, PushType pushType, PushNotificationMessage message);

    public abstract boolean onNotificationMessageClicked(Context context, PushType pushType, PushNotificationMessage message);
}
