/*
 * Builds view models that share one pages data source. Only ListaViewModel can be made, and the
 * overload that takes extras ignores them.
 */
package factory;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;

import app.notes.data.EditorDataSource;

import list.actions.ListaViewModel;

public final class ViewModelFactory
implements ViewModelProvider.Factory {
    public final EditorDataSource dataSource;

    public ViewModelFactory(EditorDataSource dataSource) {
        this.dataSource = dataSource;
    }

    @Override
    public final ViewModel create(Class modelClass) {
        // The check is also true when the requested class is a supertype of ListaViewModel, so
        // asking for ViewModel itself also yields a ListaViewModel.
        if (modelClass.isAssignableFrom(ListaViewModel.class)) {
            return new ListaViewModel(this.dataSource);
        }
        throw new IllegalArgumentException("Unknown ViewModel class");
    }

    @Override
    public final ViewModel create(Class modelClass, CreationExtras extras) {
        return this.create(modelClass);
    }
}
