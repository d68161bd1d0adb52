package com.google.android.gms.internal.ads;

/** Stand-in for the ads SDK's load-error listener. */
public interface H3 {
    void j(J3 error);
}
