/*
 * Wraps a KeyListener so the backward and forward delete keys first try KeyDeletion on the
 * content, and passes every other call straight to the wrapped listener.
 */
package app.ui.text;

import android.text.Editable;
import android.text.method.KeyListener;
import android.text.method.MetaKeyKeyListener;
import android.view.KeyEvent;
import android.view.View;

import support.KeyDeletion;
import support.KeyDownHelper;

public final class KeyListenerWrapper implements KeyListener {
   public final KeyListener listener;
   public final KeyDownHelper keyDownHelper;

   public KeyListenerWrapper(KeyListener listener) {
      KeyDownHelper helper = new KeyDownHelper();
      this.listener = listener;
      this.keyDownHelper = helper;
   }

   @Override
   public final void clearMetaKeyState(View view, Editable content, int states) {
      this.listener.clearMetaKeyState(view, content, states);
   }

   @Override
   public final int getInputType() {
      return this.listener.getInputType();
   }

   @Override
   public final boolean onKeyDown(View view, Editable content, int keyCode, KeyEvent event) {
      boolean handled;
      // KEYCODE_DEL passes false and KEYCODE_FORWARD_DEL passes true to KeyDeletion; every other
      // key skips it.
      if(keyCode != KeyEvent.KEYCODE_DEL) {
         if(keyCode == KeyEvent.KEYCODE_FORWARD_DEL) {
            handled = KeyDeletion.delete(content, event, true);
         } else {
            handled = false;
         }
      } else {
         handled = KeyDeletion.delete(content, event, false);
      }

      if(handled) {
         // When KeyDeletion handled the key, the meta state is adjusted as after any keypress and
         // the wrapped listener never sees the event; otherwise the wrapped listener gets the
         // unchanged event.
         MetaKeyKeyListener.adjustMetaAfterKeypress(content);
         return true;
      } else {
         return this.listener.onKeyDown(view, content, keyCode, event);
      }
   }

   @Override
   public final boolean onKeyOther(View view, Editable content, KeyEvent event) {
      return this.listener.onKeyOther(view, content, event);
   }

   @Override
   public final boolean onKeyUp(View view, Editable content, int keyCode, KeyEvent event) {
      return this.listener.onKeyUp(view, content, keyCode, event);
   }
}
