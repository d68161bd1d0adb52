package helpers;

import android.text.Editable;
import android.view.inputmethod.InputConnection;

import androidx.emoji2.text.EmojiCompat;

/** Bridge: the emoji input connection's delete helper (EmojiCompat.handleDeleteSurroundingText). */
public final class InputHelper {
    public final int kind;

    public InputHelper(int kind) {
        this.kind = kind;
    }

    public static boolean handleDeleteSurroundingText(InputConnection connection, Editable editable, int beforeLength,
            int afterLength, boolean inCodePoints) {
        return EmojiCompat.handleDeleteSurroundingText(connection, editable, beforeLength, afterLength, inCodePoints);
    }
}
