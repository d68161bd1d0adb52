/*
 * Binding for a screen made of an action button and a RecyclerView. It has no variables or
 * observed fields, so executeBindings only clears dirtyFlags and onFieldChange returns false.
 */
package app.ui;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

public final class ListBinding extends ListBindingBase {
  public static final SparseIntArray ID_TO_INDEX;
  public long dirtyFlags;

  static {
    final SparseIntArray map = new SparseIntArray();
    ID_TO_INDEX = map;
    map.put(2131361989, 1);
    map.put(2131362148, 2);
  }

  @Override
  public final void executeBindings() {
    synchronized (this) {
      this.dirtyFlags = 0L;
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
    return false;
  }

  /**
   * The views are passed in directly rather than located through ID_TO_INDEX, and no rebind is
   * requested here.
   */
  public ListBinding(View root, Button actionButton, RecyclerView recyclerView) {
    super(root, actionButton, recyclerView);
  }
}
