/*
 * Binds the editor screen to an EditorViewModel. Word, line and character counts are formatted
 * from string resources into text views, the opened text fills pageText, and a boolean enables the
 * paste button. Five LiveData values are observed under local ids 0 to 4, and a change to each
 * marks dirty bit 1, 2, 4, 8 or 16 respectively. executeBindings recomputes and applies only the
 * parts whose bit, or bit 32 or the initial bit 64, is set. The next and previous buttons share
 * onAction, which moves matchIndex up or down.
 */
package app.ui;

import app.editor.EditorViewModel;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import callback.ActionListener;
import callback.ClickListener;

public final class PageCounterBinding extends ContentBindingBase implements ActionListener {
    // Maps view ids to their slot in the bound views array.
    public static final SparseIntArray ID_TO_INDEX;
    /**
     * Starts at -1 so that hasPendingBindings reports true during construction; the constructor
     * then narrows it to 64, the initial-binding bit.
     */
    public long dirtyFlags = -1L;
    public final ClickListener decrementListener;
    public final ClickListener incrementListener;

    static {
        final SparseIntArray map = new SparseIntArray();
        ID_TO_INDEX = map;
        map.put(2131362237, 8);
        map.put(2131361925, 9);
        map.put(2131362024, 10);
        map.put(2131361894, 11);
        map.put(2131362023, 12);
        map.put(2131362021, 13);
        map.put(2131362015, 14);
        map.put(2131362016, 15);
        map.put(2131362014, 16);
        map.put(2131362013, 17);
        map.put(2131362020, 18);
        map.put(2131362018, 19);
        map.put(2131362019, 20);
        map.put(2131362022, 21);
    }

    public PageCounterBinding(View root) {
        this(root, bindViews(root));
    }

    /**
     * Each index matches the slot mapBindings filled. For example, slot 1 is pageText, 2
     * nextButton, 3 previousButton, 7 pasteButton and 8 searchField.
     */
    private PageCounterBinding(View root, Object[] views) {
        super(root, (HorizontalScrollView) views[11], (ImageButton) views[9], (ImageButton) views[2], (Button) views[17], (Button) views[16], (Button) views[14], (Button) views[15], (Button) views[7], (Button) views[19], (Button) views[20], (Button) views[18], (Button) views[13], (Button) views[21], (Button) views[12], (EditText) views[10], (EditText) views[1], (TextView) views[6], (TextView) views[5], (TextView) views[4], (ConstraintLayout) views[0], (EditText) views[8], (ImageButton) views[3]);
        this.nextButton.setTag(null);
        this.pasteButton.setTag(null);
        this.pageText.setTag(null);
        this.charCountView.setTag(null);
        this.lineCountView.setTag(null);
        this.wordCountView.setTag(null);
        this.rootLayout.setTag(null);
        this.previousButton.setTag(null);
        root.setTag(2131361945, this);
        // Code 2 decrements and code 1 increments in onAction.
        this.decrementListener = new ClickListener(this, 2);
        this.incrementListener = new ClickListener(this, 1);
        synchronized (this) {
            // Only bit 64 is set, and every mask includes 64, so the first executeBindings both
            // attaches the listeners and computes every text and the paste state.
            dirtyFlags = 64L;
        }
        requestRebind();
    }

    private static Object[] bindViews(View view) {
        // The 22 slots cover indices 0 to 21; ID_TO_INDEX supplies slots 8 to 21.
        Object[] views = new Object[22];
        ViewDataBinding.mapBindings(view, views, ID_TO_INDEX, true);
        return views;
    }

    @Override
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0L;
        }
        // A null view model still runs each branch: registrations are updated with null, and the
        // format calls receive a null count.
        EditorViewModel viewModel = mViewModel;
        boolean isEnabled = false;
        String formattedCharCount = null;
        String formattedWordCount = null;
        String formattedLineCount = null;
        String openedText = null;
        String formattedCharCountFor = null;

        // 0x7F covers every dirty bit, so all value reads are skipped when nothing has changed.
        if ((flags & 0x7FL) != 0L) {
            // Mask 0x61 is word count bit 1 plus bit 32 and the initial bit 64. The blocks below
            // use 0x62, 0x64, 0x68 and 0x70 the same way for their own bits.
            if ((flags & 0x61L) != 0L) {
                MutableLiveData wordCount = viewModel != null ? viewModel.wordCount : null;
                // Registers the LiveData under local id 0 so its changes reach onFieldChange case
                // 0. Passing a different or null object replaces the earlier registration.
                updateLiveDataRegistration(0, wordCount);
                Integer wordCountValue = wordCount != null ? (Integer) wordCount.getValue() : null;
                // The resource string must accept one format argument, and it is looked up through
                // the word count view's resources.
                formattedWordCount = String.format(wordCountView.getResources().getString(2131951723), new Object[]{wordCountValue});
            }

            if ((flags & 0x62L) != 0L) {
                MutableLiveData lineCount = viewModel != null ? viewModel.lineCount : null;
                updateLiveDataRegistration(1, lineCount);
                Integer lineCountValue = lineCount != null ? (Integer) lineCount.getValue() : null;
                formattedLineCount = String.format(lineCountView.getResources().getString(2131951722), new Object[]{lineCountValue});
            }

            if ((flags & 0x64L) != 0L) {
                MutableLiveData openedTextData = viewModel != null ? viewModel.openedText : null;
                updateLiveDataRegistration(2, openedTextData);
                if (openedTextData != null) {
                    openedText = (String) openedTextData.getValue();
                }
            }

            if ((flags & 0x68L) != 0L) {
                MutableLiveData enabled = viewModel != null ? viewModel.pasteEnabled : null;
                updateLiveDataRegistration(3, enabled);
                Boolean enabledValue = enabled != null ? (Boolean) enabled.getValue() : null;
                // A missing view model, missing LiveData or null value all leave the paste button
                // disabled.
                isEnabled = enabledValue != null ? enabledValue.booleanValue() : false;
            }

            if ((flags & 0x70L) != 0L) {
                MutableLiveData charCount = viewModel != null ? viewModel.charCount : null;
                updateLiveDataRegistration(4, charCount);
                Integer charCountValue = charCount != null ? (Integer) charCount.getValue() : null;
                formattedCharCount = String.format(charCountView.getResources().getString(2131951721), new Object[]{charCountValue});
            }
        }

        formattedCharCountFor = formattedCharCount;

        // Listeners are attached only on the first full binding.
        if ((flags & 0x40L) != 0L) {
            this.nextButton.setOnClickListener(this.incrementListener);
            this.previousButton.setOnClickListener(this.decrementListener);
        }

        // Views are written only after every value is read, each under the same mask that computed
        // it, so an untouched view keeps its current text or state.
        if ((flags & 0x68L) != 0L) {
            this.pasteButton.setEnabled(isEnabled);
        }

        if ((flags & 0x64L) != 0L) {
            TextViewBindingAdapter.setText(this.pageText, openedText);
        }

        if ((flags & 0x70L) != 0L) {
            TextViewBindingAdapter.setText(this.charCountView, formattedCharCountFor);
        }

        if ((flags & 0x62L) != 0L) {
            TextViewBindingAdapter.setText(this.lineCountView, formattedLineCount);
        }

        if ((flags & 0x61L) != 0L) {
            TextViewBindingAdapter.setText(this.wordCountView, formattedWordCount);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    /**
     * Local ids match the updateLiveDataRegistration calls. Only fieldId 0, a change of the whole
     * value, sets a bit, and returning true makes the framework schedule a rebind.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        switch (localFieldId) {
            case 0:
                return onChangeWordCount(fieldId);
            case 1:
                return onChangeLineCount(fieldId);
            case 2:
                // Local id 2 is the opened text LiveData, so this handler sets bit 4.
                return onChangeErrorMessage(fieldId);
            case 3:
                return onChangeEnabled(fieldId);
            case 4:
                // Character count changes set bit 16, which the 0x70 blocks consume.
                MutableLiveData charCount = (MutableLiveData) object;
                if (fieldId != 0) {
                    return false;
                }

                synchronized (this) {
                    this.dirtyFlags |= 16L;
                }

                return true;
            default:
                return false;
        }
    }

    public final boolean onChangeLineCount(int fieldId) {
        if (fieldId != 0) {
            return false;
        }

        synchronized (this) {
            this.dirtyFlags |= 2L;
            return true;
        }
    }

    public final boolean onChangeEnabled(int fieldId) {
        if (fieldId != 0) {
            return false;
        }

        synchronized (this) {
            this.dirtyFlags |= 8L;
            return true;
        }
    }

    public final boolean onChangeErrorMessage(int fieldId) {
        if (fieldId != 0) {
            return false;
        }

        synchronized (this) {
            this.dirtyFlags |= 4L;
            return true;
        }
    }

    public final boolean onChangeWordCount(int fieldId) {
        if (fieldId != 0) {
            return false;
        }

        synchronized (this) {
            this.dirtyFlags |= 1L;
            return true;
        }
    }

    /**
     * Code 1 adds one to matchIndex with no upper bound, so 4 becomes 5, and null stays null. Code
     * 2 subtracts one only while the value is above 0, so 3 becomes 2 and 0 stays 0. Other codes,
     * or a null view model, do nothing.
     */
    @Override
    public final void onAction(int action) {
        EditorViewModel viewModel;
        if (action != 1) {
            if (action == 2 && (viewModel = mViewModel) != null) {
                MutableLiveData cursorPosition = viewModel.matchIndex;

                // The value is unboxed without a null check, so decrementing requires matchIndex
                // to hold a value.
                int currentPosition = ((Number) cursorPosition.getValue()).intValue();

                if (currentPosition > 0) {
                    Integer positionObject = (Integer) cursorPosition.getValue();
                    cursorPosition.setValue(positionObject != null ? Integer.valueOf(positionObject.intValue() - 1) : null);
                }
            }
        } else if ((viewModel = mViewModel) != null) {
            MutableLiveData cursorPosition = viewModel.matchIndex;
            Integer positionObject = (Integer) cursorPosition.getValue();
            cursorPosition.setValue(positionObject != null ? Integer.valueOf(positionObject.intValue() + 1) : null);
        }
    }
}
