package graphics;

import androidx.core.graphics.Insets;

/** Bridge: androidx.core.graphics.Insets with its four sides as fields. */
public final class EdgeInsets {
    public final Insets insets;
    public final int left;
    public final int top;
    public final int right;
    public final int bottom;

    public EdgeInsets(Insets insets) {
        this.insets = insets;
        this.left = insets.left;
        this.top = insets.top;
        this.right = insets.right;
        this.bottom = insets.bottom;
    }

    @Override
    public String toString() {
        return insets.toString();
    }
}
