/*
 * Immutable row value holding a uid with a nullable title and text, equal to another record only
 * when all three fields match.
 */
package app.notes.data;

import kotlin.jvm.internal.Intrinsics;

public final class EntryRecord {
    public final long uid;
    public final String title;
    public final String text;
    
    public EntryRecord(long uid, String title, String text) {
        this.uid = uid;
        this.title = title;
        this.text = text;
    }
    
    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof EntryRecord)) return false;
        EntryRecord record = (EntryRecord)other;
        if(this.uid != ((EntryRecord)other).uid) return false;
        if(!Intrinsics.areEqual(this.title, record.title)) return false;
        return Intrinsics.areEqual(this.text, record.text);
    }
    
    @Override
    public final int hashCode() {
        // Computes ((uidHash * 31) + titleHash) * 31 + textHash, with a null string counting as 0.
        // For uid 1 with both strings null that is (1 * 31 + 0) * 31 + 0 = 961. It uses the same
        // three fields as equals, so equal records hash alike.
        int result = ((int)(this.uid ^ this.uid >>> 32) * 31 + (this.title != null ? this.title.hashCode() : 0))
              * 31
           + (this.text != null ? this.text.hashCode() : 0);
        return result;
     }

     @Override
     public final String toString() {
        return "Tabela(uid=" + this.uid + ", title=" + this.title + ", text=" + this.text + ")";
     }
}
