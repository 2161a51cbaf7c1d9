// Stand-in for the RongCloud IM SDK (io.rong), not served: there is no IM server here, so connect answers as the SDK
// does when its server cannot be reached: an empty token is TOKEN_INCORRECT (onTokenIncorrect); otherwise the status
// goes CONNECTING -> NETWORK_UNAVAILABLE and the callback gets onError(RC_NET_UNAVAILABLE). Answers are posted on the
// main looper. deliver(message) hands a message to the app's receive listener, as the service would on arrival.
package io.rong.imkit;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.RongIMClient.ConnectionStatusListener.ConnectionStatus;
import io.rong.imlib.model.Message;

public class RongIM {
    private static final RongIM INSTANCE = new RongIM();
    private static final Handler HANDLER = new Handler(Looper.getMainLooper());
    private static RongIMClient.ConnectionStatusListener connectionStatusListener;
    private static RongIMClient.OnReceiveMessageWrapperListener onReceiveMessageListener;

    public static RongIM getInstance() {
        return INSTANCE;
    }

    public static void init(Context context, String appKey, boolean enablePush) {
        // nothing to set up: no IM server is reached
    }

    public static void setConnectionStatusListener(RongIMClient.ConnectionStatusListener listener) {
        connectionStatusListener = listener;
    }

    public static void setOnReceiveMessageListener(RongIMClient.OnReceiveMessageWrapperListener listener) {
        onReceiveMessageListener = listener;
    }

    public static void connect(final String token, final RongIMClient.ConnectCallback callback) {
        HANDLER.post(() -> {
            if (TextUtils.isEmpty(token)) {
                status(ConnectionStatus.TOKEN_INCORRECT);
                callback.onTokenIncorrect();
                return;
            }
            status(ConnectionStatus.CONNECTING);
            status(ConnectionStatus.NETWORK_UNAVAILABLE);
            callback.onError(RongIMClient.ErrorCode.RC_NET_UNAVAILABLE);
        });
    }

    public static boolean deliver(Message message) {
        return onReceiveMessageListener != null && onReceiveMessageListener.onReceived(message, 0, false, false);
    }

    public void logout() {
        status(ConnectionStatus.DISCONNECTED);
    }

    private static void status(ConnectionStatus status) {
        if (connectionStatusListener != null) {
            connectionStatusListener.onChanged(status);
        }
    }
}
