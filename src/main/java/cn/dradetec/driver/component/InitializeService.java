/*
 * Runs one-time app setup on the IntentService worker thread instead of the main thread. start()
 * sends an intent carrying the init action, and onHandleIntent calls initApplication only for that
 * action. Setup installs the logger, the crash handler, leak and block detection, and the fragment
 * stack settings.
 */
package cn.dradetec.driver.component;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;

import cn.dradetec.driver.app.App;
import cn.dradetec.driver.widget.AppBlockCanaryContext;

import com.github.moduth.blockcanary.BlockCanary;
import com.orhanobut.logger.Logger;
import com.squareup.leakcanary.LeakCanary;

import me.yokeyword.fragmentation.Fragmentation;

/**
 * <pre>
 * desc   : 初始化服务
 * </pre>
 */

public class InitializeService extends IntentService {

    private static final String ACTION_INIT = "initApplication";

    public InitializeService() {
        super("InitializeService");
    }

    /**
     * Callers use this instead of building the intent, so the action always matches the one
     * onHandleIntent checks for.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, InitializeService.class);
        intent.setAction(ACTION_INIT);
        context.startService(intent);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // A null intent or any other action is ignored, so only intents built by start() trigger
        // setup.
        if (intent != null) {
            final String action = intent.getAction();
            if (ACTION_INIT.equals(action)) {
                initApplication();
            }
        }
    }

    private void initApplication() {
        Logger.init("DebugLogger");

        CrashHandler.init(new CrashHandler(getApplicationContext()));
        LeakCanary.install(App.getInstance());

        Fragmentation.builder()
                .stackViewMode(Fragmentation.BUBBLE)
                .debug(true)
                .install();

        // Monitoring begins only after start() is called on the installed instance.
        BlockCanary.install(getApplicationContext(), new AppBlockCanaryContext()).start();
    }
}
