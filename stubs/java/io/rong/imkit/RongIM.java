// Stand-in for the RongCloud IM SDK (io.rong), not served: there is no IM server here, so its users live in memory.
// The app's server gets a user's token with token(userId), as it would from the IM server. connect answers on the
// main looper as the SDK does: a token the IM server issued connects (CONNECTING -> CONNECTED, onSuccess(userId)); an
// empty or unknown one is TOKEN_INCORRECT (onTokenIncorrect). deliver(message) hands a message to the app's receive
// listener while it is connected, as the service would on arrival; init (at the app's start) and logout disconnect.
package io.rong.imkit;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.RongIMClient.ConnectionStatusListener.ConnectionStatus;
import io.rong.imlib.model.Message;

public class RongIM {
    private static final RongIM INSTANCE = new RongIM();
    private static final Handler HANDLER = new Handler(Looper.getMainLooper());
    /** the IM server's users: token -> user id */
    private static final Map<String, String> USERS = new ConcurrentHashMap<>();
    private static RongIMClient.ConnectionStatusListener connectionStatusListener;
    private static RongIMClient.OnReceiveMessageWrapperListener onReceiveMessageListener;
    private static boolean connected;

    public static RongIM getInstance() {
        return INSTANCE;
    }

    /**
     * appKey and enablePush are ignored here; the SDK uses the key to reach its servers.
     */
    public static void init(Context context, String appKey, boolean enablePush) {
        connected = false;
    }

    public static void setConnectionStatusListener(RongIMClient.ConnectionStatusListener listener) {
        connectionStatusListener = listener;
    }

    public static void setOnReceiveMessageListener(RongIMClient.OnReceiveMessageWrapperListener listener) {
        onReceiveMessageListener = listener;
    }

    /** the IM server issues a token for one of the app's users */
    public static String token(String userId) {
        String token = UUID.randomUUID().toString();
        USERS.put(token, userId);
        return token;
    }

    /**
     * Unlike the SDK, this stub never calls onError: only onTokenIncorrect or onSuccess come back.
     */
    public static void connect(final String token, final RongIMClient.ConnectCallback callback) {
        HANDLER.post(() -> {
            String userId = token == null ? null : USERS.get(token);
            if (userId == null) {
                status(ConnectionStatus.TOKEN_INCORRECT);
                callback.onTokenIncorrect();
                return;
            }
            status(ConnectionStatus.CONNECTING);
            connected = true;
            status(ConnectionStatus.CONNECTED);
            callback.onSuccess(userId);
        });
    }

    public static boolean deliver(Message message) {
        return connected && onReceiveMessageListener != null && onReceiveMessageListener.onReceived(message, 0, false, false);
    }

    public void logout() {
        connected = false;
        status(ConnectionStatus.DISCONNECTED);
    }

    private static void status(ConnectionStatus status) {
        if (connectionStatusListener != null) {
            connectionStatusListener.onChanged(status);
        }
    }
}
