// Plain stand-in for the ad SDK, which no registry here serves: no network, no real ads.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.app.AlertDialog;

public class TTAdDislike {

    private final Activity activity;

    TTAdDislike(Activity activity) {
        this.activity = activity;
    }

    public void showDislikeDialog() {
        // Only a bare message with OK here, while the SDK's dislike dialog lists reasons to choose
        // from.
        new AlertDialog.Builder(activity).setMessage("不感兴趣").setPositiveButton(android.R.string.ok, null).show();
    }
}
