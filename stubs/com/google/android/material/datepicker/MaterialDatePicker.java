package com.google.android.material.datepicker;

/** Stand-in for Material's date picker dialog. */
public final class MaterialDatePicker {
    public boolean dismissed;

    public void dismiss() {
        dismissed = true;
    }
}
