/*
 * Init callback that EmojiInputFilter registers while emoji data is loading. When loading
 * finishes, it reprocesses the whole text of its view, sets the result back and restores the
 * selection. It does nothing if the view or filter has been collected, the filter is no longer
 * installed, or the view is detached.
 */
package app.ui.text;

import android.text.InputFilter;
import android.text.Selection;
import android.text.Spannable;
import android.widget.TextView;

import androidx.emoji2.text.EmojiCompat;

import java.lang.ref.WeakReference;

public final class FilterRefreshCallback extends EmojiCompat.InitCallback {
   /**
    * Both references are weak, so a callback still registered with EmojiCompat does not keep the
    * view or the filter alive.
    */
   public final WeakReference filterRef;
   public final WeakReference viewRef;

   public FilterRefreshCallback(TextView view, EmojiInputFilter filter) {
      this.viewRef = new WeakReference(view);
      this.filterRef = new WeakReference(filter);
   }

   // Re-processes the text once loading ends, if the filter is still installed on the view.
   @Override
   public final void onInitialized() {
      InputFilter filter = (InputFilter)this.filterRef.get();
      TextView view = (TextView)this.viewRef.get();
      if(filter != null && view != null) {
         InputFilter[] filters = view.getFilters();
         if(filters != null) {
            boolean installed = false;
            for(int i = 0; i < filters.length; i++) {
               // This is an identity match, so an equal but distinct filter instance does not
               // count as installed.
               if(filters[i] == filter) {
                  installed = true;
                  break;
               }
            }

            if(installed) {
               if(!view.isAttachedToWindow()) {
                  return;
               }

               CharSequence text = view.getText();
               EmojiCompat emojiCompat = EmojiCompat.get();
               int length = text == null ? 0 : text.length();
               CharSequence processed = emojiCompat.process(text, 0, length);
               // When process returns the same object there is nothing to change, so setText is
               // skipped.
               if(text == processed) {
                  return;
               }

               // The selection is read from the processed text before setText and then written
               // back onto that same Spannable. When only one end is valid, the cursor collapses
               // to that end.
               int selectionStart = Selection.getSelectionStart(processed);
               int selectionEnd = Selection.getSelectionEnd(processed);
               view.setText(processed);
               if(processed instanceof Spannable) {
                  if(selectionStart >= 0 && selectionEnd >= 0) {
                     Selection.setSelection((Spannable)processed, selectionStart, selectionEnd);
                     return;
                  }

                  if(selectionStart >= 0) {
                     Selection.setSelection((Spannable)processed, selectionStart);
                     return;
                  }

                  if(selectionEnd >= 0) {
                     Selection.setSelection((Spannable)processed, selectionEnd);
                     return;
                  }
               }
            }
         }
      }

   }
}
