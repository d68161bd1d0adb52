package l2;

import android.widget.EditText;

/**
 * Stand-in for Material's clear-text end icon (Material is not a dependency here): field i is the
 * edit text; the icon shows while the text has focus and is not empty.
 */
public final class c {
    public EditText i;
    public boolean iconVisible;

    // Shows or hides the icon as the text now needs.
    public void q() {
        t(u());
    }

    public void t(boolean visible) {
        iconVisible = visible;
    }

    public boolean u() {
        return i != null && i.hasFocus() && i.length() > 0;
    }
}
