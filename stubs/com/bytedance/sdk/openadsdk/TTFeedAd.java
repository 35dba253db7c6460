// Plain stand-in for the ad SDK, which no registry here serves: no network, no real ads.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.mediation.ad.MediationViewBinder;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationManager;

import java.util.List;

/**
 * A feed ad made from what it shows.
 */
public class TTFeedAd implements TTNativeAd {

    private final String title;
    private final String description;
    private final String source;
    private final String iconUrl;
    private final String buttonText;
    private final int interactionType;
    private final MediationManager mediationManager;

    public TTFeedAd(String title, String description, String source, String iconUrl, String buttonText, int interactionType, boolean hasDislike) {
        this.title = title;
        this.description = description;
        this.source = source;
        this.iconUrl = iconUrl;
        this.buttonText = buttonText;
        this.interactionType = interactionType;
        this.mediationManager = new MediationManager(hasDislike);
    }

    public MediationManager getMediationManager() {
        return mediationManager;
    }

    public TTAdDislike getDislikeDialog(Activity activity) {
        return new TTAdDislike(activity);
    }

    /**
     * The stand-in's ads carry no app compliance info.
     */
    public Object getComplianceInfo() {
        return null;
    }

    /**
     * A tap on a click view reports onAdClicked, on a creative view onAdCreativeClick.
     */
    public void registerViewForInteraction(Activity activity, ViewGroup container, List<View> clickViews, List<View> creativeViews,
                                           List<View> directDownloadViews, AdInteractionListener listener, MediationViewBinder binder) {
        // container, directDownloadViews and binder are ignored here, and there is no onAdShow,
        // which the SDK's listener has and calls when the ad is shown.
        for (View view : clickViews) {
            view.setOnClickListener(v -> listener.onAdClicked(v, this));
        }
        for (View view : creativeViews) {
            view.setOnClickListener(v -> listener.onAdCreativeClick(v, this));
        }
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getSource() {
        return source;
    }

    public TTImage getIcon() {
        return iconUrl == null ? null : new TTImage(iconUrl);
    }

    public String getButtonText() {
        return buttonText;
    }

    public int getInteractionType() {
        return interactionType;
    }
}
