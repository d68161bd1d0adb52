package androidx.fragment.app;

import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

/** Bridge: a FragmentManager's own (package-private) menu forwarding to its fragments. */
public final class FragmentMenuForwarder {
    public final FragmentManager fragmentManager;

    public FragmentMenuForwarder(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    public boolean dispatchCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        return fragmentManager.dispatchCreateOptionsMenu(menu, inflater);
    }

    public boolean dispatchOptionsItemSelected(MenuItem item) {
        return fragmentManager.dispatchOptionsItemSelected(item);
    }

    public boolean dispatchPrepareOptionsMenu(Menu menu) {
        return fragmentManager.dispatchPrepareOptionsMenu(menu);
    }
}
