/*
 * Holds the editor screen's views as public final fields, plus the EditorViewModel that a subclass
 * binds into them. A concrete binding such as PageCounterBinding locates the views and passes them
 * to the constructor in the fixed order of its parameters. That subclass then reads mViewModel
 * when it executes bindings or handles clicks. This base class sets no listeners and computes no
 * text itself.
 */
package app.ui;

import app.editor.EditorViewModel;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ContentBindingBase extends ViewDataBinding {
    /**
     * Not final, because the subclass reads it anew on each executeBindings and onAction call.
     * Both of those methods guard against a null value before touching the model's LiveData.
     */
    public EditorViewModel mViewModel;

    /**
     * The parameters follow the order the subclass supplies, not the order in which the fields are
     * declared. _root goes to ViewDataBinding, while the separate root parameter is kept as
     * rootLayout.
     */
    public ContentBindingBase(View _root,
                                 HorizontalScrollView scrollView, ImageButton closeSearchButton, ImageButton nextButton,
                                 Button copyButton, Button caseButton, Button joinButton, Button undoButton, Button pasteButton, Button linesButton,
                                 Button sortButton, Button sortDescendingButton, Button clearButton, Button searchButton, Button cutButton, EditText titleText, EditText pageText,
                                 TextView charCountView, TextView lineCountView, TextView wordCountView, ConstraintLayout root, EditText searchField, ImageButton previousButton
    ) {
        // Five observed local fields (the view model's live data values).
        super(_root, 5);
        this.scrollView = scrollView;
        this.closeSearchButton = closeSearchButton;
        this.nextButton = nextButton;
        this.copyButton = copyButton;
        this.caseButton = caseButton;
        this.joinButton = joinButton;
        this.undoButton = undoButton;
        this.pasteButton = pasteButton;
        this.linesButton = linesButton;
        this.sortButton = sortButton;
        this.sortDescendingButton = sortDescendingButton;
        this.clearButton = clearButton;
        this.searchButton = searchButton;
        this.cutButton = cutButton;
        this.titleText = titleText;
        this.pageText = pageText;
        this.charCountView = charCountView;
        this.lineCountView = lineCountView;
        this.wordCountView = wordCountView;
        // Stored under the name rootLayout; _root itself is kept only by the superclass.
        this.rootLayout = root;
        this.searchField = searchField;
        this.previousButton = previousButton;
    }

    /**
     * Every view field is final and assigned once in the constructor, so a binding never swaps its
     * views. A null passed in for any view stays null for the life of the binding.
     */
    public final HorizontalScrollView scrollView;
    public final ImageButton closeSearchButton;
    public final ImageButton nextButton;
    public final Button copyButton;
    public final Button caseButton;
    public final Button joinButton;

    public final Button undoButton;
    public final Button pasteButton;
    public final Button linesButton;
    public final Button sortButton;
    public final Button sortDescendingButton;
    public final Button clearButton;
    public final Button searchButton;
    public final Button cutButton;
    public final EditText titleText;
    public final EditText pageText;
    public final TextView charCountView;
    public final TextView lineCountView;
    public final TextView wordCountView;
    public final ConstraintLayout rootLayout;
    public final EditText searchField;
    public final ImageButton previousButton;
}
