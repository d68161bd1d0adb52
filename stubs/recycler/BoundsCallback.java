package recycler;

import android.view.View;

/** Stand-in for RecyclerView's ViewBoundsCheck.Callback (package-private there): the parent's and its children's bounds. */
public interface BoundsCallback {
    int parentStart();

    int parentEnd();

    View childAt(int index);

    int childStart(View child);

    int childEnd(View child);
}
