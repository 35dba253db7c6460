/*
 * Carries an SDK init result to the main thread: SplashSdkCallback queues it on
 * MainThreadExecutor, and run() passes the stored success flag to onInitResult.
 */
package ad;

public class SplashCallbackRunnable implements Runnable {

    public final adinit.AdInitHelper.InitCallback callback;
    public final boolean success;

    public SplashCallbackRunnable(final SplashSdkCallback sdkCallback, adinit.AdInitHelper.InitCallback callback, boolean success) {
        this.callback = callback;
        this.success = success;
    }

    @Override
    public void run() {
        callback.onInitResult(this.success);
    }
}
