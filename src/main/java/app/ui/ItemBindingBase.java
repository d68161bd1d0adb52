/*
 * Base for a list row binding that holds the row's buttons, text views, the entry and four action
 * listeners, and leaves the listener setters to a subclass that records dirty flags.
 */
package app.ui;

import list.actions.ItemActionListener;

import app.notes.data.EntryRecord;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ItemBindingBase extends ViewDataBinding {
  /**
   * The listener fields are public and may be null; the subclass's click dispatch checks each one
   * for null before invoking it.
   */
  public ItemActionListener shareListener;
  public ItemActionListener openListener;
  public EntryRecord entry;
  public ItemActionListener deleteListener;
  public ItemActionListener copyListener;

  public abstract void setShareListener(ItemActionListener listenerHolder);

  public abstract void setOpenListener(ItemActionListener listenerHolder);

  public abstract void setCopyListener(ItemActionListener listenerHolder);

  public abstract void setDeleteListener(ItemActionListener listenerHolder);

  public final ImageButton copyButton;
  public final ImageButton deleteButton;
  public final ImageButton shareButton;
  public final TextView subtitleView;
  public final TextView titleView;

  public static final int ROOT_INDEX;

  static {
    ROOT_INDEX = 0;
  }

  public ItemBindingBase(
          View root, ImageButton copyButton,
          ImageButton deleteButton, ImageButton shareButton,
          TextView subtitleView, TextView titleView) {
    // Registers zero observed local fields: nothing in the row is observed, so no field change can
    // make it dirty.
    super(root, 0);
    this.copyButton = copyButton;
    this.deleteButton = deleteButton;
    this.shareButton = shareButton;
    this.subtitleView = subtitleView;
    this.titleView = titleView;
  }
}
