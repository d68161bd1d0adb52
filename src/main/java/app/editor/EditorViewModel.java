package app.editor;

import androidx.lifecycle.B_2;
import androidx.lifecycle.T;

import app.notes.data.EditorDataSource;

import java.util.ArrayList;

/**
 * The counters start at 0 and the flags start at false, so observers get defined values before the
 * first edit. searchText has no initial value.
 */
public final class EditorViewModel extends T {
    public final long documentId;
    public final String title;
    public final EditorDataSource dataSource;
    public final B_2 loading;
    public final B_2 errorMessage;
    public final B_2 historyData;
    /**
     * The edit history list, published through historyData after each append.
     */
    public final ArrayList history;
    public final B_2 event;
    public final B_2 lineCount;
    public final B_2 charCount;
    public final B_2 wordCount;
    public final B_2 optionEnabled;
    public final B_2 hasSelection;
    public final B_2 modeEnabled;
    public final B_2 searchText;
    public final B_2 matchIndex;
    /**
     * Set to true by the save item; the editor then writes the page.
     */
    public final B_2 canUndo;
    /**
     * Set to true once a save has been written.
     */
    public final B_2 pendingValue;
    public String lastQuery;
    public String query;
    {
        B_2 b_2 = new B_2();
        this.loading = b_2;
        this.errorMessage = new B_2();
        this.historyData = new B_2();
        this.history = new ArrayList();
        this.event = new B_2();
        this.searchText = new B_2();
        this.lineCount = new B_2(0);
        this.charCount = new B_2(0);
        this.wordCount = new B_2(0);
        Boolean bl = Boolean.FALSE;
        this.optionEnabled = new B_2(bl);
        this.hasSelection = new B_2(bl);
        this.modeEnabled = new B_2(bl);
        this.matchIndex = new B_2(0);
        this.canUndo = new B_2();
        this.pendingValue = new B_2();
    }

    public EditorViewModel(long documentId, String title, EditorDataSource dataSource) {
        this.documentId = documentId;
        this.title = title;
        this.dataSource = dataSource;
    }

    @Override
    public final void b() {
        this.history.clear();
        this.loading.k(null);
        this.errorMessage.k(null);
    }
}
