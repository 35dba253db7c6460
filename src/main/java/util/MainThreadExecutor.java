/*
 * One static Handler on the main looper serves all callers, so runnables posted from any thread
 * run one at a time, in posting order.
 */
package util;

import android.os.Handler;
import android.os.Looper;

/**
 * Posts work to the main looper, so it runs there after the caller returns.
 */
public class MainThreadExecutor {

    private static final Handler HANDLER = new Handler(Looper.getMainLooper());

    public static void execute(Runnable runnable) {
        HANDLER.post(runnable);
    }
}
