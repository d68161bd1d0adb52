package com.google.android.gms.ads;

/** Stand-in for the Mobile Ads banner view: no ads are served here, so its lifecycle calls have nothing to do. */
public final class AdView {
    public void resume() {
    }

    public void pause() {
    }

    public void destroy() {
    }
}
