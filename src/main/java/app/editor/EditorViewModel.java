/*
 * View model that holds one document's id, title and data source together with the LiveData
 * streams the editor screen reads and writes: loaded title and text, text statistics, button and
 * search state, save signals and an in-memory text history. The instance initializer creates every
 * stream before the constructor body runs, so all of these fields are non-null once the object
 * exists.
 */
package app.editor;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.notes.data.EditorDataSource;

import java.util.ArrayList;

public final class EditorViewModel extends ViewModel {
    public final long documentId;
    public final String title;
    public final EditorDataSource dataSource;
    public final MutableLiveData openedTitle;
    public final MutableLiveData openedText;
    public final MutableLiveData historyData;
    /**
     * Plain list of text snapshots owned here; historyData republishes this same instance after
     * each append.
     */
    public final ArrayList history;
    public final MutableLiveData replacementText;
    public final MutableLiveData lineCount;
    public final MutableLiveData charCount;
    public final MutableLiveData wordCount;
    public final MutableLiveData pasteEnabled;
    public final MutableLiveData hasSelection;
    public final MutableLiveData searchEnabled;
    public final MutableLiveData searchText;
    public final MutableLiveData matchIndex;
    /**
     * Set to true by the save item; the editor then writes the page.
     */
    public final MutableLiveData saveRequested;
    /**
     * Set to true once a save has been written.
     */
    public final MutableLiveData saved;
    public String lastQuery;
    public String query;
    {
        this.openedTitle = new MutableLiveData();
        this.openedText = new MutableLiveData();
        this.historyData = new MutableLiveData();
        this.history = new ArrayList();
        this.replacementText = new MutableLiveData();
        this.searchText = new MutableLiveData();
        // Counters and flags start at 0 and false so observers get a defined value before the
        // first edit; the other streams hold null until set.
        this.lineCount = new MutableLiveData(0);
        this.charCount = new MutableLiveData(0);
        this.wordCount = new MutableLiveData(0);
        Boolean bl = Boolean.FALSE;
        this.pasteEnabled = new MutableLiveData(bl);
        this.hasSelection = new MutableLiveData(bl);
        this.searchEnabled = new MutableLiveData(bl);
        this.matchIndex = new MutableLiveData(0);
        this.saveRequested = new MutableLiveData();
        this.saved = new MutableLiveData();
    }

    public EditorViewModel(long documentId, String title, EditorDataSource dataSource) {
        this.documentId = documentId;
        this.title = title;
        this.dataSource = dataSource;
    }

    @Override
    public final void onCleared() {
        // Called when the owning scope is finished with the model; afterwards the history is empty
        // and openedTitle and openedText hold null.
        this.history.clear();
        this.openedTitle.setValue(null);
        this.openedText.setValue(null);
    }
}
