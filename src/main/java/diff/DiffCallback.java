package diff;

import androidx.recyclerview.widget.DiffUtil;

import app.notes.data.EntryRecord;

/**
 * Item callback of the pages list (kind 10): the same page is the same uid, and its contents are
 * unchanged while the records are equal.
 */
public final class DiffCallback extends DiffUtil.ItemCallback<Object> {
    public final int kind;

    public DiffCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public boolean areItemsTheSame(Object oldItem, Object newItem) {
        // Identity is the uid alone, so an edited page keeps its row.
        return ((EntryRecord) oldItem).uid == ((EntryRecord) newItem).uid;
    }

    @Override
    public boolean areContentsTheSame(Object oldItem, Object newItem) {
        return oldItem.equals(newItem);
    }
}
