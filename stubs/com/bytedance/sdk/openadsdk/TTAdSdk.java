// Plain stand-in for the ad SDK, which no registry here serves: no network, no real ads.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.text.TextUtils;

public class TTAdSdk {

    private static TTAdConfig sConfig;

    public static void init(Context context, TTAdConfig config) {
        sConfig = config;
    }

    /**
     * Succeeds when the config given to init has an app id, else fails.
     */
    public static void start(Callback callback) {
        // Calls back before returning, while the SDK's start finishes asynchronously.
        if (sConfig != null && !TextUtils.isEmpty(sConfig.getAppId())) {
            callback.success();
        } else {
            callback.fail(4000, "app id is empty");
        }
    }

    public static TTAdManager getAdManager() {
        return new TTAdManager();
    }

    public interface Callback {
        void success();

        void fail(int code, String msg);
    }
}
