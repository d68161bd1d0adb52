/*
 * Wraps an EditText's input connection so surrounding-text deletes go to InputHelper first, which
 * can take over the delete. The wrapped connection is called only when the helper declines. The
 * constructor also writes emoji metadata into the EditorInfo extras once emoji support has loaded.
 */
package app.ui.text;

import android.os.BaseBundle;
import android.os.Bundle;
import android.text.Editable;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;
import android.widget.EditText;

import androidx.emoji2.text.EmojiCompat;

import helpers.InputHelper;

public final class EmojiInputConnection extends InputConnectionWrapper {
   public final InputHelper deleter;
   public final EditText editText;

   public EmojiInputConnection(EditText editText, InputConnection connection, EditorInfo editorInfo) {
      // The false flag makes the wrapper immutable, so the connection passed here stays its fixed
      // target.
      super(connection, false);
      InputHelper helper = new InputHelper(9);
      this.editText = editText;
      this.deleter = helper;
      // Extras are written only when the emoji instance exists, it has loaded, and editorInfo was
      // given.
      if (EmojiCompat.isConfigured()) {
         EmojiCompat emojiCompat = EmojiCompat.get();
         if (emojiCompat.getLoadState() == EmojiCompat.LOAD_STATE_SUCCEEDED && editorInfo != null) {
            if (editorInfo.extras == null) {
               editorInfo.extras = new Bundle();
            }

            // Metadata version read from the loaded emoji metadata.
            EmojiCompat.get().updateEditorInfo(editorInfo);
            Bundle replaceExtras = editorInfo.extras;
            // This is written after updateEditorInfo, so the replaceAll key ends up false whatever
            // that call stored under it.
            replaceExtras.putBoolean("android.support.text.emoji.emojiCompat_replaceAll", false);
         }
      }

   }

   @Override
   public final boolean deleteSurroundingText(int beforeLength, int afterLength) {
      Editable editable = this.editText.getEditableText();
      // The helper sees the editable first, and a true result ends the delete without calling the
      // wrapped connection. This char-based variant passes false, while the code-point variant
      // below passes true.
      return InputHelper.handleDeleteSurroundingText(this, editable, beforeLength, afterLength, false)
            || super.deleteSurroundingText(beforeLength, afterLength);
   }

   @Override
   public final boolean deleteSurroundingTextInCodePoints(int beforeLength, int afterLength) {
      Editable editable = this.editText.getEditableText();
      return InputHelper.handleDeleteSurroundingText(this, editable, beforeLength, afterLength, true)
            || super.deleteSurroundingTextInCodePoints(beforeLength, afterLength);
   }
}
