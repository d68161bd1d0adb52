package b0;

import android.os.Bundle;

import navigation.Direction;

import tk.bellalix.easytext.R;

/**
 * Navigation direction from the editor back to the list; it carries no arguments.
 */
public final class a_2 implements Direction {
    @Override
    public final int getActionId() {
        return R.id.action_editor_to_lista;
    }

    @Override
    public final Bundle toBundle() {
        return new Bundle();
    }
}
