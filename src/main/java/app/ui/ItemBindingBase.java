package app.ui;

import listener.ListenerHolder;

import app.notes.data.EntryRecord;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * One row entry and four listener slots; subclasses set the dirty bits and request a rebind when a
 * listener is set.
 */
public abstract class ItemBindingBase extends ViewDataBinding {
  public ListenerHolder fourthListener;
  public ListenerHolder firstListener;
  public EntryRecord entry;
  public ListenerHolder secondListener;
  public ListenerHolder thirdListener;

  public abstract void setFourthListener(ListenerHolder listenerHolder);

  public abstract void setFirstListener(ListenerHolder listenerHolder);

  public abstract void setThirdListener(ListenerHolder listenerHolder);

  public abstract void setSecondListener(ListenerHolder listenerHolder);

  public final ImageButton leftButton;
  public final ImageButton middleButton;
  public final ImageButton rightButton;
  public final TextView subtitleView;
  public final TextView titleView;

  /**
   * The root view occupies slot 0 of every bound views array.
   */
  public static final int ROOT_INDEX;

  static {
    ROOT_INDEX = 0;
  }

  public ItemBindingBase(
          View root, ImageButton leftButton,
          ImageButton middleButton, ImageButton rightButton,
          TextView subtitleView, TextView titleView) {
    // No live data is observed, so row updates come only from the listener setters.
    super(root, 0);
    this.leftButton = leftButton;
    this.middleButton = middleButton;
    this.rightButton = rightButton;
    this.subtitleView = subtitleView;
    this.titleView = titleView;
  }
}
