package com.google.android.gms.ads;

/** Stand-in for the Mobile Ads banner view: no ads are shown here; it only follows its lifecycle. */
public final class AdView {
    public boolean paused;
    public boolean destroyed;

    public void resume() {
        paused = false;
    }

    public void pause() {
        paused = true;
    }

    public void destroy() {
        destroyed = true;
    }
}
