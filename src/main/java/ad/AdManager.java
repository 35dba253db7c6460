/*
 * Keeps the ad ids and splash timeout from app resources in one shared AdManager and starts the ad
 * SDK with them. Holder creates the single instance the first time it is touched, and adConfig is
 * filled at that moment, so Utils must already be initialized. init() then configures the SDK with
 * the app id and a custom controller and starts it. The caller's callback travels on to
 * SplashSdkCallback.
 */
package ad;

import android.content.Context;

import com.blankj.utilcode.util.Utils;
import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdSdk;

import adinit.AdInitHelper;
import juchen.pptsheji.zhizuo.R;
import stark.common.core.appconfig.AppConfigManager;

/**
 * Holds the ad ids from res/values/ad_config.xml and starts the ad SDK.
 */
public class AdManager {

    /**
     * Holder is loaded only when instance is first read, so creation is lazy and, by class-loading
     * rules, happens once.
     */
    public static class Holder {
        public static final AdManager instance = new AdManager();
    }

    /**
     * Read through Utils.getApp() while the instance is built, so App.onCreate must have run
     * Utils.init before anything reaches Holder.
     */
    public AdConfig adConfig = new AdConfig(Utils.getApp().getString(R.string.ad_id_app), Utils.getApp().getString(R.string.ad_id_splash),
            Utils.getApp().getString(R.string.ad_id_splash_lowest), Utils.getApp().getResources().getInteger(R.integer.ad_splash_timeout));
    /**
     * In test mode the splash asks for the SDK's test code id instead of the configured one.
     */
    public boolean testMode;

    public void init(Context context, AdInitHelper.InitCallback callback) {
        TTAdSdk.init(context, new TTAdConfig.Builder()
                .appId(adConfig.idApp())
                .customController(new AdCustomController(this, AppConfigManager.getInstance()))
                .build());
        // start is called only after init has been given the config, and the caller's callback is
        // passed to SplashSdkCallback together with this manager.
        TTAdSdk.start(new SplashSdkCallback(this, callback));
    }

    public static class AdConfig {
        private final String idApp;
        private final String idSplash;
        private final String idSplashLowest;
        private final int idSplashTimeout;

        public AdConfig(String idApp, String idSplash, String idSplashLowest, int idSplashTimeout) {
            this.idApp = idApp;
            this.idSplash = idSplash;
            this.idSplashLowest = idSplashLowest;
            this.idSplashTimeout = idSplashTimeout;
        }

        public String idApp() {
            return idApp;
        }

        public String idSplash() {
            return idSplash;
        }

        public String idSplashLowest() {
            return idSplashLowest;
        }

        public int idSplashTimeout() {
            return idSplashTimeout;
        }
    }
}
