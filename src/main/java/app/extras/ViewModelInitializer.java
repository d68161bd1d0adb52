package app.extras;

import functions.Callback;

import runtime.LambdaBase;

public final class ViewModelInitializer {
    public final Class clazz;
    public final LambdaBase initializer;

    public ViewModelInitializer(final Class clazz, final Callback callback) {
        super();
        this.clazz = clazz;
        // The callback must be a LambdaBase, or this cast throws ClassCastException.
        this.initializer = (LambdaBase) callback;
    }
}
