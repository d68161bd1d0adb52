/*
 * Base binding that keeps the action button and RecyclerView as final fields and registers zero
 * observed local fields.
 */
package app.ui;

import android.view.View;
import android.widget.Button;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ListBindingBase extends ViewDataBinding {
    public ListBindingBase(View root, Button actionButton, RecyclerView recyclerView) {
        super(root, 0);
        this.actionButton = actionButton;
        this.recyclerView = recyclerView;
    }

    public final Button actionButton;
    public final RecyclerView recyclerView;
}
