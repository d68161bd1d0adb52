package app.ui.text;

import android.text.Editable;
import android.text.Spannable;
import android.text.TextWatcher;
import android.widget.EditText;

import androidx.emoji2.text.EmojiCompat;

/**
 * Puts emoji spans on the text as it is typed, once emoji support has loaded.
 */
public final class EditTextWatcher implements TextWatcher {
    public final EditText editText;

    public EditTextWatcher(EditText editText) {
        this.editText = editText;
    }

    @Override
    public final void beforeTextChanged(CharSequence sequence, int start, int count, int after) {
    }

    // Only inserted text is processed: a deletion (before > count) has nothing new to replace.
    @Override
    public final void onTextChanged(CharSequence sequence, int start, int before, int count) {
        // isConfigured is checked before EmojiCompat.get(), which throws before configuration.
        // Non-spannable text cannot take spans.
        if (editText.isInEditMode() || before > count || !(sequence instanceof Spannable) || !EmojiCompat.isConfigured()) {
            return;
        }
        EmojiCompat emojiCompat = EmojiCompat.get();
        // While emoji data is still loading, nothing is processed, and text typed then gets no
        // spans.
        if (emojiCompat.getLoadState() == EmojiCompat.LOAD_STATE_SUCCEEDED) {
            // Only the inserted range is processed. For example, pasting 3 characters at 10 covers
            // 10 to 13.
            emojiCompat.process(sequence, start, start + count);
        }
    }

    @Override
    public final void afterTextChanged(Editable editable) {
    }
}
