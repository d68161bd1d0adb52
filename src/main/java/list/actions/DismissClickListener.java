/*
 * Dialog button handler that dismisses the dialog, whatever button index it receives.
 */
package list.actions;

import android.content.DialogInterface;

public final class DismissClickListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(final DialogInterface dialogInterface, final int n) {
        dialogInterface.dismiss();
    }
}
