package core;

import androidx.core.view.WindowInsetsCompat;

/** Bridge: WindowInsetsCompat, its insets by type in impl. */
public final class WindowInsetsWrapper {
    public final WindowInsetsCompat insets;
    public final InsetsImpl impl;

    public WindowInsetsWrapper(WindowInsetsCompat insets) {
        this.insets = insets;
        this.impl = new InsetsImpl(insets);
    }

    public int systemWindowInsetBottom() {
        return insets.getSystemWindowInsetBottom();
    }
}
