package androidx.fragment.app;

import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

/** Bridge: a FragmentManager's own menu forwarding to its fragments (j create, o item selected, s prepare). */
public final class J_2 {
    public final FragmentManager fragmentManager;

    public J_2(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    public boolean j(Menu menu, MenuInflater inflater) {
        return fragmentManager.dispatchCreateOptionsMenu(menu, inflater);
    }

    public boolean o(MenuItem item) {
        return fragmentManager.dispatchOptionsItemSelected(item);
    }

    public boolean s(Menu menu) {
        return fragmentManager.dispatchPrepareOptionsMenu(menu);
    }
}
