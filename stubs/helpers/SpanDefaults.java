package helpers;

import androidx.recyclerview.widget.GridLayoutManager;

/** Bridge: GridLayoutManager's default span-size lookup (every item one span wide). */
public final class SpanDefaults {
    public static final SpanDefaults DEFAULT = new SpanDefaults();
    public final GridLayoutManager.SpanSizeLookup lookup = new GridLayoutManager.DefaultSpanSizeLookup();
}
