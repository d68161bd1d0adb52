/*
 * Editable factory that wraps text in an emoji SpannableBuilder using the layout change-watcher
 * class when that class was found, and falls back to a plain editable otherwise; ViewHelper fills
 * and publishes the shared static fields.
 */
package app.ui.text;

import android.text.Editable;

import androidx.emoji2.text.SpannableBuilder;

public final class EmojiEditableFactory extends Editable.Factory {
   public static final Object lock = new Object();
   public static volatile EmojiEditableFactory instance;
   public static Class watcherClass;

   @Override
   public final Editable newEditable(CharSequence source) {
      return (Editable)(watcherClass != null?SpannableBuilder.create(watcherClass, source):super.newEditable(source));
   }
}
