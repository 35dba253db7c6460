// Plain stand-in for the ad SDK, which no registry here serves: no network, no real ads.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.bytedance.sdk.openadsdk.mediation.manager.MediationManager;

/**
 * A placeholder splash: a full view that says "广告"; a tap clicks it, then closes it.
 */
public class CSJSplashAd {

    private final TextView splashView;
    private final MediationManager mediationManager = new MediationManager(false);
    private SplashAdListener listener;

    CSJSplashAd(Context context) {
        splashView = new TextView(context);
        splashView.setText("广告");
        splashView.setTextSize(48);
        splashView.setTextColor(Color.WHITE);
        splashView.setBackgroundColor(0xFF2F6BFF);
        splashView.setGravity(Gravity.CENTER);
        // onSplashAdShow is never called here, though the SDK reports each show; a tap reports a
        // click and then a close.
        splashView.setOnClickListener(v -> {
            listener.onSplashAdClick(this);
            listener.onSplashAdClose(this, 1);
        });
    }

    public MediationManager getMediationManager() {
        return mediationManager;
    }

    public View getSplashView() {
        return splashView;
    }

    public View getSplashCardView() {
        return null;
    }

    public void setSplashAdListener(SplashAdListener listener) {
        this.listener = listener;
    }

    public interface SplashAdListener {
        void onSplashAdShow(CSJSplashAd ad);

        void onSplashAdClick(CSJSplashAd ad);

        void onSplashAdClose(CSJSplashAd ad, int closeType);
    }
}
