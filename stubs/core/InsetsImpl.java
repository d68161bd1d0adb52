package core;

import androidx.core.view.WindowInsetsCompat;

import graphics.EdgeInsets;

/** Bridge: WindowInsetsCompat's insets by type mask. */
public final class InsetsImpl {
    public final WindowInsetsCompat insets;

    public InsetsImpl(WindowInsetsCompat insets) {
        this.insets = insets;
    }

    public EdgeInsets insetsOf(int typeMask) {
        return new EdgeInsets(insets.getInsets(typeMask));
    }
}
