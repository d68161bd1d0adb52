package support;

import android.text.Editable;
import android.view.KeyEvent;

import androidx.emoji2.text.EmojiCompat;

/** Bridge: the emoji key listener's delete helper; deletes a whole emoji for the delete or forward delete key. */
public final class KeyDeletion {
    public static boolean delete(Editable content, KeyEvent event, boolean forward) {
        return EmojiCompat.handleOnKeyDown(content, forward ? KeyEvent.KEYCODE_FORWARD_DEL : KeyEvent.KEYCODE_DEL, event);
    }
}
