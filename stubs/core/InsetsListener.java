package core;

import android.view.View;

/** Bridge: OnApplyWindowInsetsListener, on WindowInsetsWrapper. */
public interface InsetsListener {
    WindowInsetsWrapper onApplyInsets(View view, WindowInsetsWrapper insets);
}
