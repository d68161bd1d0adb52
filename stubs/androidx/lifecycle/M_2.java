package androidx.lifecycle;

import kotlinx.coroutines.CoroutineScope;

/** Bridge: viewModelScope. */
public final class M_2 {
    public static CoroutineScope f(ViewModel viewModel) {
        return ViewModelKt.getViewModelScope(viewModel);
    }
}
