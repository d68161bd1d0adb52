package app.extras;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ViewModelInitializer {
    public final Class clazz;
    public final Lambda initializer;

    public ViewModelInitializer(final Class clazz, final Function1 callback) {
        super();
        this.clazz = clazz;
        // The callback must be a Lambda, or this cast throws ClassCastException.
        this.initializer = (Lambda) callback;
    }
}
