package callback;

import android.view.View;

/** Stand-in for the data-binding click callback: a click calls onAction with this listener's id. */
public final class ClickListener implements View.OnClickListener {
    public final ActionListener listener;
    public final int sourceId;

    public ClickListener(ActionListener listener, int sourceId) {
        this.listener = listener;
        this.sourceId = sourceId;
    }

    @Override
    public void onClick(View view) {
        listener.onAction(sourceId);
    }
}
