/*
 * Builds EditorViewModel instances for a ViewModelProvider, passing in the id, text and data
 * source captured at construction.
 */
package app.editor;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;

import app.notes.data.EditorDataSource;

public final class EditorViewModelFactory
implements ViewModelProvider.Factory {
    public final long uid;
    public final String text;
    public final EditorDataSource dataSource;

    public EditorViewModelFactory(long uid, String text, EditorDataSource dataSource) {
        this.uid = uid;
        this.text = text;
        this.dataSource = dataSource;
    }

    @Override
    public final ViewModel create(Class modelClass) {
        // isAssignableFrom accepts EditorViewModel or any supertype such as ViewModel; any other
        // class throws.
        if (modelClass.isAssignableFrom(EditorViewModel.class)) {
            return new EditorViewModel(this.uid, this.text, this.dataSource);
        }
        throw new IllegalArgumentException("Unknown ViewModel class");
    }

    @Override
    public final ViewModel create(Class modelClass, CreationExtras extras) {
        // The creation extras are ignored, so both overloads give the same result.
        return this.create(modelClass);
    }
}
