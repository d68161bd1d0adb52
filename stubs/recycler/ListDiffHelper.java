package recycler;

import android.os.Handler;
import android.os.Looper;

import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.recyclerview.widget.ListUpdateCallback;

import config.DifferConfig;

import java.util.concurrent.Executor;

/** Bridge: AsyncListDiffer; mainExecutor runs on the main thread, as the differ's own does. */
public final class ListDiffHelper extends AsyncListDiffer<Object> {
    public static final Executor mainExecutor = command -> new Handler(Looper.getMainLooper()).post(command);

    public ListDiffHelper(ListUpdateCallback updateCallback, DifferConfig config) {
        super(updateCallback, config.config);
    }
}
