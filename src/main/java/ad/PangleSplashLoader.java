/*
 * Loads a full-screen splash ad through the ad SDK and shows it in the given frame. The requested
 * size comes from the system display metrics, in both pixels and density-independent units. An
 * optional mediation fallback slot is added when a lowest-tier splash id is configured. Each load,
 * render or missing-view failure reports a status and calls callback.onAdFinished at once; on a
 * successful render the view is shown and onAdFinished waits for the ad's close event.
 */
package ad;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.MainThread;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.CSJAdError;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationSplashRequestInfo;

import splashad.SplashAdLoader;
import stark.common.basic.utils.DensityUtil;
import stark.common.core.splash.SplashAdHelper;

public class PangleSplashLoader extends SplashAdLoader {
    @Override
    public void loadSplash(Activity activity, FrameLayout frameLayout, String codeId, SplashAdHelper.Callback callback) {
        TTAdNative adNative = TTAdSdk.getAdManager().createAdNative(activity);
        // Width and height come from Resources.getSystem() metrics in pixels, while pxToDp divides
        // them by the activity's own density.
        final int screenWidth = Resources.getSystem().getDisplayMetrics().widthPixels;
        float dpWidth = pxToDp(activity, screenWidth);
        // The status bar is added to the reported screen height, e.g. 2200 px plus an 80 px bar
        // requests 2280 px.
        final int screenHeight = Resources.getSystem().getDisplayMetrics().heightPixels + DensityUtil.getStatusBarHeight(activity);
        float dpHeight = pxToDp(activity, screenHeight);
        MediationAdSlot mediationAdSlot = null;
        // Without an idSplashLowest the slot stays null and the request carries no fallback;
        // otherwise the fallback names the pangle network with that id and the app id.
        if (!TextUtils.isEmpty(AdManager.Holder.instance.adConfig.idSplashLowest())) {
            mediationAdSlot = new MediationAdSlot.Builder()
                    .setMediationSplashRequestInfo(new MediationSplashRequestInfo("pangle", AdManager.Holder.instance.adConfig.idSplashLowest(), AdManager.Holder.instance.adConfig.idApp(), null) {
                    }).build();
        }
        // In test mode the code id passed in as codeId is ignored. The last argument is the
        // configured load timeout.
        adNative.loadSplashAd(new AdSlot.Builder()
                .setCodeId(AdManager.Holder.instance.testMode ? "YOUR_SPLASH_CODE_ID" : codeId)
                .setExpressViewAcceptedSize(dpWidth, dpHeight)
                .setImageAcceptedSize(screenWidth, screenHeight)
                .setMediationAdSlot(mediationAdSlot)
                .build(), new TTAdNative.CSJSplashAdListener() {
            // Nothing is shown on load; the ad is displayed only once its render succeeds.
            @Override
            public void onSplashLoadSuccess(CSJSplashAd splashAd) {
            }

            @Override
            @MainThread
            public void onSplashLoadFail(CSJAdError adError) {
                com.blankj.utilcode.util.LogUtils.e("onSplashLoadFail: " + adError.getCode(), adError.getMsg());
                // Reporting an error and then finishing lets the splash flow move on instead of
                // waiting for an ad that did not load.
                reportStatus(activity, "error");
                callback.onAdFinished();
            }

            @Override
            @MainThread
            public void onSplashRenderFail(CSJSplashAd splashAd, CSJAdError adError) {
                com.blankj.utilcode.util.LogUtils.e("onSplashRenderFail: " + adError.getCode(), adError.getMsg());
                reportStatus(activity, "error");
                callback.onAdFinished();
            }

            @Override
            @MainThread
            public void onSplashRenderSuccess(CSJSplashAd splashAd) {
                com.blankj.utilcode.util.LogUtils.e("onSplashAdLoad" + splashAd.getMediationManager().toString() + ", ad.getMediationManager().isReady()=" + splashAd.getMediationManager().isReady() + ", " + splashAd.getSplashView() + " , " + splashAd.getSplashCardView());
                View splashView = splashAd.getSplashView();
                // A null view or a finishing activity reports view_null and finishes without
                // attaching anything.
                if (splashView != null && !activity.isFinishing()) {
                    reportStatus(activity, "success");
                    // Clearing the frame first leaves this splash view as its only child.
                    frameLayout.removeAllViews();
                    //把SplashView 添加到ViewGroup中
                    frameLayout.addView(splashView);
                    // Show and click events are ignored, and only the close event ends the splash.
                    splashAd.setSplashAdListener(new CSJSplashAd.SplashAdListener() {
                        @Override
                        public void onSplashAdShow(CSJSplashAd splashAd) {
                        }

                        @Override
                        public void onSplashAdClick(CSJSplashAd splashAd) {
                        }

                        @Override
                        public void onSplashAdClose(CSJSplashAd splashAd, int closeType) {
                            callback.onAdFinished();
                        }
                    });

                } else {
                    reportStatus(activity, "view_null");
                    callback.onAdFinished();
                }
            }
        }, AdManager.Holder.instance.adConfig.idSplashTimeout());
    }

    /**
     * Converts pixels to dp with the context's density, treating a non-positive density as 1. The
     * added 0.5 stays in the float result, e.g. 1080 px at density 3.0 gives 360 + 0.5 = 360.5.
     */
    public final float pxToDp(Context context, int px) {
        float scale = context.getResources().getDisplayMetrics().density;
        if (scale <= 0) {
            scale = 1;
        }
        return (px / scale) + 0.5f;
    }
}
