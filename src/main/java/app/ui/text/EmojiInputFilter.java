/*
 * Input filter that runs inserted text through EmojiCompat once emoji data has loaded. While data
 * is loading, or emoji support is in its default state, it registers a FilterRefreshCallback so
 * the view's text is processed later. In edit mode and after a failed load it returns the input
 * unchanged.
 */
package app.ui.text;

import android.text.InputFilter;
import android.text.Spanned;
import android.widget.TextView;

import androidx.emoji2.text.EmojiCompat;

public final class EmojiInputFilter implements InputFilter {
   /**
    * Created lazily on the first filter call that meets a loading or default state, then reused
    * for every later registration.
    */
   public FilterRefreshCallback callback;
   public final TextView textView;

   public EmojiInputFilter(TextView textView) {
      this.textView = textView;
   }

   @Override
   public final CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
      TextView textView = this.textView;
      if(textView.isInEditMode()) {
         return source;
      } else {
         // A loaded state processes at once; the loading and default states re-process through the
         // callback later.
         int loadState = EmojiCompat.get().getLoadState();
         if(loadState != EmojiCompat.LOAD_STATE_LOADING) {
            if(loadState != EmojiCompat.LOAD_STATE_SUCCEEDED) {
               if(loadState != EmojiCompat.LOAD_STATE_DEFAULT) {
                  // A failed load passes the source through unchanged.
                  return source;
               }
            } else {
               // Processing is skipped only when the view's own text object is being set into an
               // empty destination, the whole-text replacement case.
               if(dend != 0 || dstart != 0 || dest.length() != 0 || source != textView.getText()) {
                  if(source != null) {
                     // Only the range from start to end is the inserted text, so other bounds are
                     // trimmed off first; with start 2 and end 5, the chars at 2, 3 and 4 are
                     // processed.
                     if(start != 0 || end != source.length()) {
                        source = source.subSequence(start, end);
                     }

                     source = EmojiCompat.get().process(source, 0, source.length());
                  }
               }

               return source;
            }
         }

         EmojiCompat emojiCompat = EmojiCompat.get();
         if(this.callback == null) {
            this.callback = new FilterRefreshCallback(textView, this);
         }

         emojiCompat.registerInitCallback(this.callback);
         return source;
      }
   }
}
