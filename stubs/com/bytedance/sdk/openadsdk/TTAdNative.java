// Plain stand-in for the ad SDK, which no registry here serves: no network, no real ads.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.text.TextUtils;

public class TTAdNative {

    private final Context context;

    TTAdNative(Context context) {
        this.context = context;
    }

    /**
     * An empty code id fails to load; any other loads and renders a placeholder splash at once.
     */
    public void loadSplashAd(AdSlot adSlot, CSJSplashAdListener listener, int timeout) {
        // Ignores the timeout and calls back before returning, while the SDK loads over the
        // network within that timeout.
        if (TextUtils.isEmpty(adSlot.getCodeId())) {
            listener.onSplashLoadFail(new CSJAdError(40006, "code id is empty"));
            return;
        }
        CSJSplashAd splashAd = new CSJSplashAd(context);
        listener.onSplashLoadSuccess(splashAd);
        listener.onSplashRenderSuccess(splashAd);
    }

    public interface CSJSplashAdListener {
        void onSplashLoadSuccess(CSJSplashAd ad);

        void onSplashLoadFail(CSJAdError error);

        void onSplashRenderSuccess(CSJSplashAd ad);

        void onSplashRenderFail(CSJSplashAd ad, CSJAdError error);
    }
}
