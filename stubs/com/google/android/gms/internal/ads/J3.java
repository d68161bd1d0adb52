package com.google.android.gms.internal.ads;

/** Stand-in for the ads SDK's load error: a code and a message. */
public final class J3 {
    public final int code;
    public final String message;

    public J3(int code, String message) {
        this.code = code;
        this.message = message;
    }

    @Override
    public String toString() {
        return "Error " + code + ": " + message;
    }
}
