/*
 * Navigation directions that carry an item's uid and text as bundle arguments under the keys "uid"
 * and "text", with value equality over both fields.
 */
package list.actions;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import kotlin.jvm.internal.Intrinsics;

public final class PageEntry implements NavDirections {
    public final String text;
    public final long uid;

    public PageEntry(final long uid, final String text) {
        this.uid = uid;
        this.text = text;
    }

    @Override
    public final int getActionId() {
        return 2131361856;
    }

    @Override
    public final Bundle getArguments() {
        final Bundle bundle = new Bundle();
        bundle.putLong("uid", this.uid);
        bundle.putString("text", this.text);
        return bundle;
    }

    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof PageEntry)) {
            return false;
        }
        final PageEntry other = (PageEntry) o;
        // The cheap uid check runs first, and text is then compared with null-aware equality.
        if (this.uid != other.uid) {
            return false;
        }
        if (!Intrinsics.areEqual(this.text, other.text)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        final long uid = this.uid;
        // Folds the long uid to an int, multiplies it by 31 and adds the text hash; uid 5 with
        // text hash h gives h + 155.
        return this.text.hashCode() + (int) (uid ^ uid >>> 32) * 31;
    }

    @Override
    public final String toString() {
        return "ActionListaToEditor(uid=" + this.uid + ", text=" + this.text + ")";
    }
}
