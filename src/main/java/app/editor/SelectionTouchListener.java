/*
 * Reports to the editor's view model whether the EditText has a selection, each time a touch is
 * released or dragged.
 */
package app.editor;

import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import tk.bellalix.easytext.editor.Editor;

public final class SelectionTouchListener implements View.OnTouchListener {
    public final Editor editor;
    public final EditText input;

    public SelectionTouchListener(Editor editor, EditText input) {
        this.editor = editor;
        this.input = input;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_MOVE) {
            Boolean hasSelection = input.hasSelection();
            editor.viewModel.hasSelection.setValue(hasSelection);
        }
        // Returning false leaves the event unconsumed, so the EditText still handles the touch
        // itself.
        return false;
    }
}
