/*
 * Adapts the ad SDK's init callback to AdInitHelper.InitCallback. Both fail and success post a
 * SplashCallbackRunnable through MainThreadExecutor, carrying false or true.
 */
package ad;

import com.bytedance.sdk.openadsdk.TTAdSdk;

import util.MainThreadExecutor;

public class SplashSdkCallback implements TTAdSdk.Callback {

    public final adinit.AdInitHelper.InitCallback callback;

    public SplashSdkCallback(AdManager adManager, adinit.AdInitHelper.InitCallback callback) {
        this.callback = callback;
    }

    @Override
    public void fail(int code, String msg) {
        // With a null callback both results do nothing; the fail code and message are not passed
        // on.
        if (null != callback) {
            MainThreadExecutor.execute(new SplashCallbackRunnable(this, this.callback, false));
        }
    }

    @Override
    public void success() {
        if (null != callback) {
            MainThreadExecutor.execute(new SplashCallbackRunnable(this, this.callback, true));
        }
    }
}
