/*
 * Binds one list row by locating its views, wiring four click sources to a single onAction
 * dispatcher, and forwarding each click as the current entry's uid to the matching
 * ItemActionListener callback. Setting a listener marks a dirty bit and requests a rebind.
 * However, executeBindings attaches the ClickListeners only when the initial bit 32 is set; later
 * passes just clear the flags. Because onAction reads the listener fields at click time, a
 * listener replaced after the first binding still takes effect without being re-attached.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

import list.actions.ItemActionListener;

import app.notes.data.EntryRecord;

import callback.ActionListener;
import callback.ClickListener;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public final class ItemRowBinding extends ItemBindingBase implements ActionListener {
  /**
   * Maps view ids to slots 4 to 7 of the views array built by bindViews.
   */
  public static final SparseIntArray ID_TO_INDEX;
  /**
   * Bit set of pending work: 2 is the copy listener, 4 open, 8 share, 16 delete and 32 the initial
   * binding. Every read and write is guarded by synchronizing on this.
   */
  public long dirtyFlags;

  static {
    SparseIntArray map = new SparseIntArray();
    ID_TO_INDEX = map;
    map.put(2131362062, 4);
    map.put(2131362067, 5);
    map.put(2131361966, 6);
    map.put(2131362066, 7);
  }

  public ItemRowBinding(View root) {
    this(root, bindViews(root));
  }

  @Override
  public final void executeBindings() {
    long flags;
    // Snapshots and clears the flags under the lock, so a setter running concurrently either lands
    // in this pass or leaves its bit for the next one.
    synchronized (this) {
      flags = this.dirtyFlags;
      this.dirtyFlags = 0L;
    }

    // Listeners are attached only on the first full binding.
    if ((flags & 32L) != 0L) {
      this.copyButton.setOnClickListener(this.copyClickListener);
      this.deleteButton.setOnClickListener(this.deleteClickListener);
      this.shareButton.setOnClickListener(this.shareClickListener);
      this.rootLayout.setOnClickListener(this.rootClickListener);
    }
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      return this.dirtyFlags != 0L;
    }
  }

  @Override
  public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
    // There are no observed fields, so no field change can mark the row dirty.
    return false;
  }

  /**
   * Codes match the ClickListeners: 1 is the root, 2 the share button, 3 the copy button and 4 the
   * delete button.
   */
  @Override
  public final void onAction(int sourceId) {
    EntryRecord entryText;
    ItemActionListener listener;
    // Each branch reads entry only when its listener is non-null, so entry must be set before a
    // click reaches a row that has listeners. For example, the delete button produces code 4 and
    // invokes the delete callback with entry.uid.
    if (sourceId != 1) {
      if (sourceId != 2) {
        if (sourceId != 3) {
          if (sourceId == 4 && (listener = this.deleteListener) != null) {
            entryText = this.entry;
            // The callback is cast to Function1 and receives the boxed Long uid; its return value
            // is ignored.
            Long id = entryText.uid;
            ((Function1) listener.callback).invoke(id);
          }
        } else {
          listener = this.copyListener;
          if (listener != null) {
            entryText = this.entry;
            Long id = entryText.uid;
            ((Function1) listener.callback).invoke(id);
          }
        }
      } else {
        listener = this.shareListener;
        if (listener != null) {
          entryText = this.entry;
          Long id = entryText.uid;
          ((Function1) listener.callback).invoke(id);
        }
      }
    } else {
      listener = this.openListener;
      if (listener != null) {
        entryText = this.entry;
        Long id = entryText.uid;
        ((Function1) listener.callback).invoke(id);
      }
    }
  }

  @Override
  public final void setOpenListener(ItemActionListener listenerHolder) {
    this.openListener = listenerHolder;
    synchronized (this) {
      this.dirtyFlags |= 4L;
    }

    // Notifies with this listener's property id, then schedules executeBindings. The ids are: open
    // 1, copy 2, delete 3, share 6.
    notifyPropertyChanged(1);
    requestRebind();
  }

  @Override
  public final void setShareListener(ItemActionListener listenerHolder) {
    this.shareListener = listenerHolder;
    synchronized (this) {
      this.dirtyFlags |= 8L;
    }

    notifyPropertyChanged(6);
    requestRebind();
  }

  @Override
  public final void setDeleteListener(ItemActionListener listenerHolder) {
    this.deleteListener = listenerHolder;
    synchronized (this) {
      this.dirtyFlags |= 16L;
    }

    notifyPropertyChanged(3);
    requestRebind();
  }

  @Override
  public final void setCopyListener(ItemActionListener listenerHolder) {
    this.copyListener = listenerHolder;
    synchronized (this) {
      this.dirtyFlags |= 2L;
    }

    notifyPropertyChanged(2);
    requestRebind();
  }

  /**
   * Eight slots cover the indices 0 to 7 that the constructor reads.
   */
  private static Object[] bindViews(View view) {
    SparseIntArray ids = ID_TO_INDEX;
    Object[] views = new Object[8];
    ViewDataBinding.mapBindings(view, views, ids, true);
    return views;
  }

  public final ClickListener copyClickListener;
  public final ClickListener rootClickListener;
  public final ClickListener deleteClickListener;
  public final ClickListener shareClickListener;

  public final ConstraintLayout rootLayout;

  /**
   * Slot order is: 0 root layout, 1 share, 2 copy, 3 delete, 4 card, 5 title, 6 label, 7 subtitle.
   */
  private ItemRowBinding(View root, Object[] views) {
    super(root, (ImageButton)views[2], (ImageButton)views[3],
            (ImageButton)views[1], (TextView)views[7],
            (TextView)views[5]);
    this.dirtyFlags = -1L;
    TextView label = (TextView)views[6];
    CardView card = (CardView)views[4];
    this.copyButton.setTag(null);
    this.deleteButton.setTag(null);
    this.shareButton.setTag(null);
    ConstraintLayout layout = (ConstraintLayout)views[0];
    this.rootLayout = layout;
    layout.setTag(null);
    // Stores this binding on the root view under a fixed key so it can be looked up from the view
    // later.
    root.setTag(2131361945, this);
    // Each ClickListener carries the code that onAction switches on.
    this.copyClickListener = new ClickListener(this, 3);
    this.deleteClickListener = new ClickListener(this, 4);
    this.rootClickListener = new ClickListener(this, 1);
    this.shareClickListener = new ClickListener(this, 2);
    // Replaces the -1 start value with only the initial bit, so the first executeBindings attaches
    // the four click listeners.
    synchronized (this) {
      this.dirtyFlags = 32L;
    }
    requestRebind();
  }
}
