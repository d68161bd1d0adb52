/*
 * Immutable value pairing a long id with a text; equals, hashCode and toString are all built from
 * both fields, so two instances with the same id and text are interchangeable.
 */
package app.editor;

import kotlin.jvm.internal.Intrinsics;

public final class EditorArgs {
    public final long uid;
    public final String text;

    public EditorArgs(long uid, String text) {
        this.uid = uid;
        this.text = text;
    }

    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof EditorArgs)) {
            return false;
        }
        object = (EditorArgs)object;
        if (this.uid != ((EditorArgs)object).uid) {
            return false;
        }
        if (!Intrinsics.areEqual(this.text, ((EditorArgs)object).text)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Folds the 64-bit id into an int by XORing its high half into its low half; e.g. uid 1
        // gives 1, so the hash is 31 + text.hashCode().
        long l = this.uid;
        return (int)(l ^ l >>> 32) * 31 + this.text.hashCode();
    }

    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder("EditorArgs(uid=");
        stringBuilder.append(this.uid);
        stringBuilder.append(", text=");
        stringBuilder.append(this.text);
        stringBuilder.append(')');
        return stringBuilder.toString();
    }
}
