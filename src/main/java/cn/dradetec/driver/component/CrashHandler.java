/*
 * Logs any uncaught exception with the package and thread name, then passes it to the handler that
 * was the default before init.
 */
package cn.dradetec.driver.component;

import android.content.Context;
import android.util.Log;

/**
 * 未捕获异常处理：记录日志后交给系统默认处理
 */
public class CrashHandler implements Thread.UncaughtExceptionHandler {

    private static final String TAG = "CrashHandler";
    private static Thread.UncaughtExceptionHandler defaultHandler;
    private final Context context;

    public CrashHandler(Context context) {
        this.context = context;
    }

    public static void init(CrashHandler crashHandler) {
        // The earlier default must be read before it is replaced, or the handler would forward to
        // itself; it is static, so all instances share it.
        defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(crashHandler);
    }

    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {
        Log.e(TAG, context.getPackageName() + " crashed in " + thread.getName(), throwable);
        // With no earlier handler, only the log line is written.
        if (defaultHandler != null) {
            defaultHandler.uncaughtException(thread, throwable);
        }
    }
}
