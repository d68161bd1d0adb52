package com.google.android.gms.internal.ads;

/** Bridge: the string concatenation helper; c and i both give first + second. */
public final class lC {
    public static String c(String first, String second) {
        return first + second;
    }

    public static String i(String first, String second) {
        return first + second;
    }
}
