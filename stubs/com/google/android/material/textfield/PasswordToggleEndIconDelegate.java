package com.google.android.material.textfield;

import android.text.method.PasswordTransformationMethod;
import android.widget.EditText;

/** Stand-in for Material's password-toggle end icon: the icon is checked while the password shows. */
public final class PasswordToggleEndIconDelegate {
    public EditText editText;
    public boolean checked;

    public void refreshIconState() {
        checked = editText != null && !(editText.getTransformationMethod() instanceof PasswordTransformationMethod);
    }
}
