// Plain stand-in for the ad SDK, which no registry here serves: no network, no real ads.
package com.bytedance.sdk.openadsdk.mediation.manager;

public class MediationManager {

    private final boolean hasDislike;

    public MediationManager(boolean hasDislike) {
        this.hasDislike = hasDislike;
    }

    public boolean hasDislike() {
        return hasDislike;
    }

    /**
     * An ad exists only once it is loaded.
     */
    public boolean isReady() {
        // Fixed true here, while the SDK reports whether the ad is actually ready.
        return true;
    }
}
