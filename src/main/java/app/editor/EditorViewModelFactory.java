package app.editor;

import androidx.lifecycle.T;
import androidx.lifecycle.W_2;

import app.notes.data.EditorDataSource;

public final class EditorViewModelFactory
implements W_2 {
    public final long uid;
    public final String text;
    public final EditorDataSource dataSource;

    public EditorViewModelFactory(long uid, String text, EditorDataSource dataSource) {
        this.uid = uid;
        this.text = text;
        this.dataSource = dataSource;
    }

    @Override
    public final T e(Class modelClass) {
        if (modelClass.isAssignableFrom(EditorViewModel.class)) {
            return new EditorViewModel(this.uid, this.text, this.dataSource);
        }
        throw new IllegalArgumentException("Unknown ViewModel class");
    }

    @Override
    public final T p(Class modelClass, Z.c extras) {
        return this.e(modelClass);
    }
}
