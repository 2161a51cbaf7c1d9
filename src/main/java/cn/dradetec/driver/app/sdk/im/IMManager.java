/*
 * Wraps the RongIM SDK in a lazily created singleton. init must run first: it keeps the
 * application context, initialises the SDK, installs a connection-status listener that logs each
 * change, and installs the incoming-message listener. connect opens a session with a token and
 * relays the outcome to a ResultCallback, and logout ends the session. Online text messages carry
 * a JSON payload in their extra field. Each new event/order pair seen while the app is in the
 * foreground is stored on the App singleton and posted on the default EventBus as an IMEvent.
 */
package cn.dradetec.driver.app.sdk.im;

import android.content.Context;

import cn.dradetec.driver.app.App;
import cn.dradetec.driver.util.LogUtil;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class IMManager {

    private Context context;

    private IMManager() {
    }

    /**
     * Holder idiom: the nested class is loaded, and the single IMManager built, only on the first
     * getInstance call, and JVM class initialisation makes that creation thread-safe.
     */
    private static class IMManagerHolder {
        private static IMManager manager = new IMManager();
    }


    public static IMManager getInstance() {
        return IMManagerHolder.manager;
    }

    public void init(Context context) {
        // Only the application context is stored, so the singleton keeps no Activity alive; the
        // context passed in is still what goes to the SDK setup below.
        this.context = context.getApplicationContext();
        // The SDK is initialised before any listener is set on it.
        initRongIM(context);
        initConnectStateChangeListener();
        initOnReceiveMessage(context);
    }

    public void logout() {
        RongIM.getInstance().logout();
    }

    private void initRongIM(Context context) {
        RongIM.init(context, "YOUR_RONG_APP_KEY", false);
    }

    private void initConnectStateChangeListener() {
        RongIM.setConnectionStatusListener(status -> {
            LogUtil.d("ConnectionStatus onChanged = " + status.getMessage());
            if (!status.equals(RongIMClient.ConnectionStatusListener.ConnectionStatus.KICKED_OFFLINE_BY_OTHER_CLIENT))
                if (status.equals(RongIMClient.ConnectionStatusListener.ConnectionStatus.TOKEN_INCORRECT)) {

                }
        });
    }

    private void initOnReceiveMessage(Context context) {
        RongIM.setOnReceiveMessageListener(new RongIMClient.OnReceiveMessageWrapperListener() {
            @Override
            public boolean onReceived(Message message, int left, boolean hasPackage, boolean offline) {
                // Offline messages return true at once without being parsed, so they never reach
                // the EventBus.
                if (offline) {
                    return true;
                }
                // Only TextMessage content is handled; any other content returns false untouched.
                if (!(message.getContent() instanceof TextMessage)) {
                    return false;
                }
                TextMessage textMessage = (TextMessage) message.getContent();
                LogUtil.d("IMMessage", LogUtil.decodeUnicode(textMessage.getExtra()));
                try {
                    // The extra must be JSON such as {"code": 3, "data": {"id": 42}}: code becomes
                    // the event id and data.id the order id. A missing key or malformed text
                    // throws JSONException, which is only printed.
                    JSONObject object = new JSONObject(LogUtil.decodeUnicode(textMessage.getExtra()));
                    int eventId = object.getInt("code");
                    int orderId = object.getJSONObject("data").getInt("id");
                    // A message is dropped when both ids equal the last pair stored on App.
                    // Example: with (3, 42) stored, an incoming (3, 42) is ignored and (4, 42)
                    // passes. The pair is stored only while in the foreground, so a message seen
                    // in the background can be delivered again later.
                    if (App.getInstance().getEventId() != eventId || App.getInstance().getOrderId() != orderId) {
                        if (App.getInstance().isForeground()) {
                            App.getInstance().setEventId(eventId);
                            App.getInstance().setOrderId(orderId);
                            EventBus.getDefault().post(new IMEvent(eventId, orderId, LogUtil.decodeUnicode(textMessage.getExtra())));
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Handled text messages return false, including those whose JSON failed to parse.
                return false;
            }
        });
    }

    /**
     * Relays RongIM's connect outcome: success passes the user id, failure passes the error code's
     * integer value, and a rejected token has its own method.
     */
    public void connect(final String token, final ResultCallback<String> callback) {
        RongIM.connect(token, new RongIMClient.ConnectCallback() {

            @Override
            public void onTokenIncorrect() {
                callback.onTokenIncorrect();
            }

            @Override
            public void onSuccess(String userId) {
                callback.onSuccess(userId);
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                if (callback != null) {
                    callback.onFail(errorCode.getValue());
                }
            }
        });
    }
}
