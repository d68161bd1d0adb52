/*
 * Reacts to observed view-model values by updating the Editor's UI, with the action value choosing
 * the reaction. The reactions are toggling the paste, undo or cut buttons, navigating to the list
 * screen, or showing and hiding the search controls. Action 3 and any value above 4 both drive the
 * cut button. The search branch also moves focus and turns editing on or off in step with the
 * visibility.
 */
package app.editor;

import android.view.View;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.fragment.NavHostFragment;

import java.util.List;

import app.ui.ContentBindingBase;
import tk.bellalix.easytext.R;
import tk.bellalix.easytext.editor.Editor;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The type of the observed value depends on action: a List for 1 and a Boolean for every other
 * case. Every branch returns Unit.INSTANCE.
 */
public final class EditorStateObserver implements Function1 {
    // Selects which observed value this instance reacts to
    public final int action;
    public final Editor editor;

    public EditorStateObserver(Editor editor, int action) {
        this.action = action;
        this.editor = editor;
    }

    @Override
    public final Object invoke(Object value) {
        switch (action) {
            case 0:
                {
                    Boolean enabled = (Boolean) value;
                    // The Boolean is unboxed here, so a null value throws NullPointerException.
                    editor.binding.pasteButton.setEnabled(enabled);
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    List history = (List) value;
                    // A single entry disables undo, matching the undo command, which only removes
                    // an entry when more than one exists.
                    boolean enabled = history.size() > 1;
                    editor.binding.undoButton.setEnabled(enabled);
                    return Unit.INSTANCE;
                }
            case 2:
                // Both false and null leave the screen as it is; only TRUE navigates.
                if (Boolean.TRUE.equals((Boolean) value)) {
                    NavHostFragment.findNavController(this.editor).navigate(new ActionOnlyNavDirections(R.id.action_editor_to_lista));
                }
                return Unit.INSTANCE;
            case 3:
                {
                    Boolean enabled = (Boolean) value;
                    editor.binding.cutButton.setEnabled(enabled);
                    return Unit.INSTANCE;
                }
            case 4:
                {
                    Boolean searchVisible = (Boolean) value;
                    Editor editor = this.editor;
                    ContentBindingBase binding = editor.binding;
                    View search = binding.searchField;
                    // All four search views share one visibility: VISIBLE for true, GONE for
                    // false.
                    search.setVisibility(searchVisible.booleanValue() ? View.VISIBLE : View.GONE);
                    View upSearch = binding.previousButton;
                    upSearch.setVisibility(searchVisible.booleanValue() ? View.VISIBLE : View.GONE);
                    View downSearch = binding.nextButton;
                    downSearch.setVisibility(searchVisible.booleanValue() ? View.VISIBLE : View.GONE);
                    View closeSearch = binding.closeSearchButton;
                    closeSearch.setVisibility(searchVisible.booleanValue() ? View.VISIBLE : View.GONE);
                    if (searchVisible.equals(Boolean.TRUE)) {
                        // INVISIBLE, unlike GONE, keeps the scroll view's layout space while
                        // search is shown. Focus goes to the search field and editing is switched
                        // off, and the else branch reverses all three.
                        editor.binding.scrollView.setVisibility(View.INVISIBLE);
                        editor.binding.searchField.requestFocus();
                        editor.setEditingEnabled(false);
                    } else {
                        editor.binding.scrollView.setVisibility(View.VISIBLE);
                        editor.binding.searchField.clearFocus();
                        editor.setEditingEnabled(true);
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    // Same effect as action 3.
                    Boolean enabled = (Boolean) value;
                    editor.binding.cutButton.setEnabled(enabled);
                    return Unit.INSTANCE;
                }
        }
    }
}
