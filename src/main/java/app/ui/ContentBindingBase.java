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

/**
 * Holds the view model and one final reference per bound view, so subclasses can read views
 * without calling findViewById.
 */
public abstract class ContentBindingBase extends ViewDataBinding {
    public EditorViewModel mViewModel;

    /**
     * Parameter order must match the order the subclass reads from its bound views array; swapping
     * two arguments of the same type compiles but wires the wrong view.
     */
    public ContentBindingBase(View _root,
                                 HorizontalScrollView scrollView, ImageButton startImageButton, ImageButton endImageButton,
                                 Button firstButton, Button secondButton, Button thirdButton, Button fourthButton, Button fifthButton, Button sixthButton,
                                 Button seventhButton, Button eighthButton, Button ninthButton, Button tenthButton, Button eleventhButton, EditText firstEditText, EditText secondEditText,
                                 TextView firstTextView, TextView secondTextView, TextView thirdTextView, ConstraintLayout root, EditText thirdEditText, ImageButton finalImageButton
    ) {
        // Five observed local fields (the view model's live data values).
        super(_root, 5);
        // Every view field is final, so each one is set exactly once here and never reassigned
        // after construction.
        this.scrollView = scrollView;
        this.startImageButton = startImageButton;
        this.endImageButton = endImageButton;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.thirdButton = thirdButton;
        this.fourthButton = fourthButton;
        this.fifthButton = fifthButton;
        this.sixthButton = sixthButton;
        this.seventhButton = seventhButton;
        this.eighthButton = eighthButton;
        this.ninthButton = ninthButton;
        this.tenthButton = tenthButton;
        this.eleventhButton = eleventhButton;
        this.firstEditText = firstEditText;
        this.secondEditText = secondEditText;
        this.firstTextView = firstTextView;
        this.secondTextView = secondTextView;
        this.thirdTextView = thirdTextView;
        this.rootLayout = root;
        this.thirdEditText = thirdEditText;
        this.finalImageButton = finalImageButton;
    }

    /**
     * Any of these can be null if the layout has no view for the matching slot, since the subclass
     * passes array entries without checking them.
     */
    public final HorizontalScrollView scrollView;
    public final ImageButton startImageButton;
    public final ImageButton endImageButton;
    public final Button firstButton;
    public final Button secondButton;
    public final Button thirdButton;

    public final Button fourthButton;
    public final Button fifthButton;
    public final Button sixthButton;
    public final Button seventhButton;
    public final Button eighthButton;
    public final Button ninthButton;
    public final Button tenthButton;
    public final Button eleventhButton;
    public final EditText firstEditText;
    public final EditText secondEditText;
    public final TextView firstTextView;
    public final TextView secondTextView;
    public final TextView thirdTextView;
    public final ConstraintLayout rootLayout;
    public final EditText thirdEditText;
    public final ImageButton finalImageButton;
}
