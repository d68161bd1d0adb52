package androidx.databinding.adapters;

import android.text.TextUtils;
import android.widget.TextView;

/** Stand-in for the data-binding TextView adapter: sets the text only when it changed. */
public final class TextViewBindingAdapter {
    public static void setText(TextView view, CharSequence text) {
        CharSequence old = view.getText();
        if (text == null ? old.length() == 0 : TextUtils.equals(text, old)) {
            return;
        }
        view.setText(text);
    }
}
