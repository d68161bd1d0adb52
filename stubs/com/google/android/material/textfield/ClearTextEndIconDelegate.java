package com.google.android.material.textfield;

import android.widget.EditText;

/**
 * Stand-in for Material's clear-text end icon (Material is not a dependency here): the icon shows
 * while the edit text has focus and is not empty.
 */
public final class ClearTextEndIconDelegate {
    public EditText editText;
    public boolean iconVisible;

    // Shows or hides the icon as the text now needs.
    public void refreshIconState() {
        animateIcon(shouldBeVisible());
    }

    public void animateIcon(boolean visible) {
        iconVisible = visible;
    }

    public boolean shouldBeVisible() {
        return editText != null && editText.hasFocus() && editText.length() > 0;
    }
}
