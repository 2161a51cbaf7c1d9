/*
 * Handles push notifications: arrival is only logged and returns false, while a tap opens
 * WelcomeActivity and returns true.
 */
package cn.dradetec.driver.ui.main.receiver;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import cn.dradetec.driver.ui.main.activity.WelcomeActivity;

import io.rong.push.PushType;
import io.rong.push.notification.PushMessageReceiver;
import io.rong.push.notification.PushNotificationMessage;

/**
 * 推送广播接收类
 */
public class SealNotificationReceiver extends PushMessageReceiver {
    @Override
    public boolean onNotificationMessageArrived(Context context, PushType type, PushNotificationMessage message) {
        Log.d("IMMessage", "push已经抵达");
        return false;
    }

    @Override
    public boolean onNotificationMessageClicked(Context context, PushType type, PushNotificationMessage message) {
        Log.d("IMMessage", "谁点的push");
        Intent intent = new Intent(context, WelcomeActivity.class);
        // FLAG_ACTIVITY_NEW_TASK is needed because the receiver's context is not an Activity, and
        // starting an Activity from such a context requires a new task.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
        return true;
    }
}
