/*
 * Handles JPush callbacks. Notification arrivals are only logged. An opened notification is parsed
 * from its JSON extras and either opens MainActivity through an intent or reaches a visible screen
 * through EventBus. Custom messages can play an order sound and post the same JPushEvent, at most
 * once every ten seconds. Alias results with sequence 0, the sequence PushUtils uses, are compared
 * with the alias stored under "alis"; a mismatch triggers a token reset and a toast.
 */
package cn.dradetec.driver.push.jiguang;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import cn.dradetec.driver.R;
import cn.dradetec.driver.app.App;
import cn.dradetec.driver.app.sdk.im.JPushEvent;
import cn.dradetec.driver.ui.main.activity.MainActivity;
import cn.dradetec.driver.util.LogUtil;
import cn.dradetec.driver.util.MediaPlayerUtils;
import cn.dradetec.driver.util.TokenUtil;
import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.JPushMessage;
import cn.jpush.android.api.NotificationMessage;
import cn.jpush.android.service.JPushMessageReceiver;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * 极光推送消息接收器
 */

public class PushMessageReceiver extends JPushMessageReceiver {

    /**
     * Static, so all receiver instances in the process share one ten-second window. It starts at
     * 0, which lets the first message through.
     */
    private static long lastPlayMediaTimeMillis;

    @Override
    public void onNotifyMessageArrived(Context context, NotificationMessage notificationMessage) {
        super.onNotifyMessageArrived(context, notificationMessage);
        LogUtil.e("onNotifyMessageArrived。。。" + notificationMessage.toString());

    }

    /***
     * 收到通知的打开事件回调
     */
    @Override
    public void onNotifyMessageOpened(Context context, NotificationMessage notificationMessage) {
        LogUtil.e("onNotifyMessageOpened。。。 " + notificationMessage.toString());
        if (notificationMessage == null) {
            return;
        }
        try {
            String notificationExtras = notificationMessage.notificationExtras;
            // The extras must hold an int "code" and a "data" object with an int "id". getInt
            // throws if a key is missing or not numeric; the catch below then prints the error and
            // nothing is opened.
            JSONObject jsonObject = new JSONObject(notificationExtras);
            int eventId = jsonObject.getInt("code");
            int orderId = jsonObject.getJSONObject("data").getInt("id");

            // With no top activity recorded, MainActivity is launched with the event and the raw
            // extras; orderId is not passed on this path.
            if (App.getInstance().getTopActivity() == null) {
                Intent intent = new Intent(context, MainActivity.class);
                intent.putExtra("jpush", true);
                intent.putExtra("eventId", eventId);
                intent.putExtra("extra", notificationExtras);
                // NEW_TASK is required because a broadcast receiver's context is not an activity.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            } else if (App.getInstance().isForeground()) {
                EventBus.getDefault().post(new JPushEvent(eventId, orderId, notificationExtras));
            } else {
                Intent intent = new Intent(context, MainActivity.class);
                intent.putExtra("jpush", true);
                intent.putExtra("eventId", eventId);
                intent.putExtra("orderId", orderId);
                intent.putExtra("extra", notificationExtras);
                intent.putExtra("voice", App.getInstance().isPlayed());
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);

            }


        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onMessage(Context context, CustomMessage customMessage) {
        super.onMessage(context, customMessage);
        LogUtil.e("onMessage。。。" + customMessage.toString());
        if (customMessage == null) {
            return;
        }
        try {

            LogUtil.e("onMessage____notificationExtras=" + customMessage.message);
            JSONObject jsonObject = new JSONObject(customMessage.message);
            // Unlike the opened handler, the opt methods here don't throw. A missing code or id
            // gives 0, while a missing data object ends processing.
            int eventId = jsonObject.optInt("code");

            JSONObject optJSONObject = jsonObject.optJSONObject("data");
            if (optJSONObject == null) {
                return;
            }
            int orderId = optJSONObject.optInt("id");


            LogUtil.e("onMessage____eventId=" + eventId + " , orderId=" + orderId);

            // Ten-second throttle. A message at 0 s passes and stamps the time; one at 4 s is
            // dropped completely, with no sound and no EventBus post; one at 11 s passes again.
            if (System.currentTimeMillis() - lastPlayMediaTimeMillis > 1000 * 10) {
                lastPlayMediaTimeMillis = System.currentTimeMillis();

                // Only these two codes play a sound; any other code still stamps the time and can
                // still be posted below.
                if (eventId == 50001) {
                    MediaPlayerUtils.mediaPlay(context, R.raw.newvaletorder);
                } else if (eventId == 40001) {
                    MediaPlayerUtils.mediaPlay(context, R.raw.neworder);
                }
                // The event is posted only when a screen exists and the app is in the foreground;
                // otherwise nothing beyond the sound happens.
                if (App.getInstance().getTopActivity() != null && App.getInstance().isForeground()) {
                    EventBus.getDefault().post(new JPushEvent(eventId, orderId, customMessage.message));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onAliasOperatorResult(Context context, JPushMessage jPushMessage) {
        super.onAliasOperatorResult(context, jPushMessage);
        LogUtil.e("onAliasOperatorResult。。。" + jPushMessage.toString());

        // Sequence 0 matches the calls in PushUtils. SPUtils returns an empty string for a missing
        // key, so with nothing stored under "alis" any non-empty alias result enters this branch.
        if (jPushMessage.getSequence() == 0 && !TextUtils.isEmpty(jPushMessage.getAlias()) && !SPUtils.getInstance().getString("alis").equals(jPushMessage.getAlias())){
            TokenUtil.loginToNewToken();
            ToastUtils.showShort("您的账号已在其他地方登陆");
        }
    }


}
