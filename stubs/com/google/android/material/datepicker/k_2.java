package com.google.android.material.datepicker;

/** Stand-in for Material's date picker dialog: T() dismisses it. */
public final class k_2 {
    public boolean dismissed;

    public void T() {
        dismissed = true;
    }
}
