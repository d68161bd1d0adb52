/*
 * RecyclerView adapter whose items come from an AsyncListDiffer. Diffs run on a two-thread pool
 * shared by every instance and are applied to this adapter through AdapterListUpdateCallback. Each
 * bind gives the row its entry record, its title, a shortened preview of its text and the four
 * listeners passed to the constructor.
 */
package list.actions;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.AdapterListUpdateCallback;
import androidx.recyclerview.widget.AsyncDifferConfig;
import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.recyclerview.widget.RecyclerView;

import app.notes.data.EntryRecord;
import diff.DiffCallback;

import app.ui.ItemBindingBase;
import app.ui.ItemRowBinding;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class PageListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    // The differ's background executor, shared by all adapters.
    private static final Object executorLock = new Object();
    /**
     * Created lazily under executorLock by the first adapter constructed, and reused by every
     * later one.
     */
    private static ExecutorService diffExecutor;

    public final ItemActionListener clickListener;
    public final ItemActionListener copyListener;
    public final ItemActionListener deleteListener;
    public final AsyncListDiffer differ;
    public final ItemActionListener shareListener;

    public PageListAdapter(final ItemActionListener clickListener, final ItemActionListener shareListener, final ItemActionListener copyListener, final ItemActionListener deleteListener) {
        super();
        final DiffCallback diffCallback = new DiffCallback(10);
        // This list listener does nothing when the list changes.
        final AsyncListDiffer.ListListener listListener = (previousList, currentList) -> { };
        final AdapterListUpdateCallback updateCallback = new AdapterListUpdateCallback(this);
        // The lock makes the null check and the creation one step, so adapters built on two
        // threads at once still share one pool.
        synchronized (executorLock) {
            if (diffExecutor == null) {
                diffExecutor = Executors.newFixedThreadPool(2);
            }
        }
        // Read after the lock, when the pool has been assigned and is non-null.
        final ExecutorService executorService = diffExecutor;
        final AsyncDifferConfig differConfig = new AsyncDifferConfig.Builder(diffCallback).setBackgroundThreadExecutor(executorService).build();
        this.differ = new AsyncListDiffer(updateCallback, differConfig);
        this.differ.addListListener(listListener);
        this.clickListener = clickListener;
        this.shareListener = shareListener;
        this.copyListener = copyListener;
        this.deleteListener = deleteListener;
    }

    @Override
    public final int getItemCount() {
        // Follows the differ's current list, which changes only when a submitted list's diff is
        // applied.
        return this.differ.getCurrentList().size();
    }

    @Override
    public final void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, final int position) {
        final ItemViewHolder holder = (ItemViewHolder) viewHolder;
        // position indexes the differ's current list, and an out-of-range value makes get throw.
        final Object value = this.differ.getCurrentList().get(position);
        Intrinsics.checkNotNull(value);
        final EntryRecord entryRecord = (EntryRecord) value;
        final ItemActionListener clickListener = this.clickListener;
        final ItemActionListener shareListener = this.shareListener;
        final ItemActionListener copyListener = this.copyListener;
        final ItemActionListener deleteListener = this.deleteListener;
        Intrinsics.checkNotNullParameter(clickListener, "clickListener");
        Intrinsics.checkNotNullParameter(shareListener, "shareListener");
        Intrinsics.checkNotNullParameter(copyListener, "copyListener");
        Intrinsics.checkNotNullParameter(deleteListener, "deleteListener");
        final ItemRowBinding itemRowBinding = (ItemRowBinding) holder.binding;
        itemRowBinding.entry = entryRecord;
        // Sets bit 1 under the binding's own lock, then notifies the change and requests a rebind
        // so the binding re-evaluates expressions that use entry.
        synchronized (itemRowBinding) {
            itemRowBinding.dirtyFlags |= 1L;
        }
        itemRowBinding.notifyPropertyChanged(5);
        itemRowBinding.requestRebind();
        holder.binding.subtitleView.setText(entryRecord.title);
        final String trimSource = entryRecord.text;
        Integer lineCount = null;
        String preview;
        if (trimSource != null) {
            // The preview starts as the trimmed text, or null when the text is null.
            preview = StringsKt.trim(trimSource).toString();
        } else {
            preview = null;
        }
        final String lengthSource = entryRecord.text;
        Integer length;
        if (lengthSource != null) {
            length = lengthSource.length();
        } else {
            length = null;
        }
        // Throws when the text is null, so the length and line rules below only ever see non-null
        // text.
        Intrinsics.checkNotNull(length);
        final int textLength = length;
        int line = 0;
        // Long texts are cut to their first 200 characters
        if (textLength > 200) {
            // The cut is taken from the untrimmed text and replaces the trimmed preview, so a
            // 250-character text gives a 203-character preview.
            final String head = entryRecord.text.substring(0, 200);
            Intrinsics.checkNotNullExpressionValue(head, "substring(...)");
            preview = head.concat("...");
        }
        if (preview != null) {
            // Lines are counted on the preview after any cut, not on the full text.
            lineCount = StringsKt.lines(preview).size();
        }
        Intrinsics.checkNotNull(lineCount);
        // Texts with many lines show only their first five
        if (lineCount.intValue() > 5) {
            String firstLines = "";
            for (; line < 5; line++) {
                firstLines = firstLines + StringsKt.lines(entryRecord.text).get(line) + "\n";
            }
            preview = firstLines + "...";
        }
        holder.binding.titleView.setText(preview);
        // Listeners are set on every bind because holders are recycled across positions.
        holder.binding.setOpenListener(clickListener);
        holder.binding.setShareListener(shareListener);
        holder.binding.setCopyListener(copyListener);
        holder.binding.setDeleteListener(deleteListener);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup viewGroup, final int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        final LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
        // Inflated without attaching to the parent, since RecyclerView adds the row view itself.
        final ItemBindingBase binding = (ItemBindingBase) DataBindingUtil.inflate(inflater, 2131558452, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
        return new ItemViewHolder(binding);
    }
}
