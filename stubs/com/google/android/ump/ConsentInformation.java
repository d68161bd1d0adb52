package com.google.android.ump;

import android.app.Activity;
import android.content.Context;

/**
 * Stand-in for the User Messaging Platform's consent information (not served here). There is no
 * consent server: the status lives in memory, starts unknown (no ads, no privacy options) and
 * changes only through setStatus, which only tests call.
 */
public final class ConsentInformation {
    public enum PrivacyOptionsRequirementStatus { NOT_REQUIRED, REQUIRED, UNKNOWN }

    private static final ConsentInformation instance = new ConsentInformation();

    private boolean canRequestAds;
    private PrivacyOptionsRequirementStatus privacyOptionsRequirementStatus = PrivacyOptionsRequirementStatus.UNKNOWN;

    public static ConsentInformation getInstance(Context context) {
        return instance;
    }

    public synchronized boolean canRequestAds() {
        return canRequestAds;
    }

    public synchronized PrivacyOptionsRequirementStatus getPrivacyOptionsRequirementStatus() {
        return privacyOptionsRequirementStatus;
    }

    // Nothing to ask: the stored status stands, and the update ends at once.
    public void requestConsentInfoUpdate(Activity activity, Runnable onUpdated) {
        onUpdated.run();
    }

    public synchronized void setStatus(boolean canRequestAds, PrivacyOptionsRequirementStatus status) {
        this.canRequestAds = canRequestAds;
        this.privacyOptionsRequirementStatus = status;
    }
}
