package factory;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.W_2;

import app.notes.data.EditorDataSource;

import list.actions.ListaViewModel;

public final class ViewModelFactory
implements W_2 {
    public final EditorDataSource dataSource;

    public ViewModelFactory(EditorDataSource dataSource) {
        this.dataSource = dataSource;
    }

    @Override
    public final ViewModel e(Class modelClass) {
        if (modelClass.isAssignableFrom(ListaViewModel.class)) {
            return new ListaViewModel(this.dataSource);
        }
        throw new IllegalArgumentException("Unknown ViewModel class");
    }

    @Override
    public final ViewModel p(Class modelClass, Z.c extras) {
        return this.e(modelClass);
    }
}
