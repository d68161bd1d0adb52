package app.extras;

import java.util.LinkedHashMap;
import java.util.Map;

import androidx.lifecycle.viewmodel.CreationExtras;

/**
 * Creation extras held in a map of keys to values.
 */
public abstract class ExtrasBase extends CreationExtras {
    public final Map<Key<?>, Object> values = new LinkedHashMap<>();

    @Override
    public <T> T get(Key<T> key) {
        // An absent key gives null. The cast is unchecked, so a wrong value type fails at the
        // caller.
        return (T) values.get(key);
    }
}
