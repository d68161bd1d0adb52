/*
 * Adapter that lets a function object be registered as a LiveData Observer, forwarding each
 * changed value to it and exposing it as the function delegate. Equality and hashing are both
 * taken from the wrapped target, so adapters around the same target behave as one observer in
 * hash-based collections.
 */
package app.editor;

import androidx.lifecycle.Observer;

import java.util.function.Consumer;

import kotlin.Function;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;

/**
 * Wraps a callback as an observer. Kinds 0 and 1 call invoke on the target, and any other kind calls
 * accept.
 */
public final class ObserverAdapter implements Observer, FunctionAdapter {
    public final int kind;
    public final Function1 target;

    public ObserverAdapter(Function1 target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Every kind returns the same target; the branches differ only in structure.
     */
    @Override
    public final Function getFunctionDelegate() {
        int n = this.kind;
        if (n != 0) {
            if (n != 1) {
                return this.target;
            }
            return this.target;
        }
        return this.target;
    }

    @Override
    public final void onChanged(Object object) {
        int n = this.kind;
        if (n != 0) {
            // For kinds other than 0 and 1, the target must also implement Consumer, or the cast
            // throws ClassCastException.
            if (n != 1) {
                ((Consumer)this.target).accept(object);
                return;
            }
            this.target.invoke(object);
            return;
        }
        this.target.invoke(object);
    }

    /**
     * Equal to any object that is both an Observer and a FunctionAdapter with an equal delegate,
     * whatever its kind or class.
     */
    public final boolean equals(Object object) {
        int n = this.kind;
        if (n != 0) {
            if (n != 1) {
                if ((object instanceof Observer) && object instanceof FunctionAdapter) {
                    return ((Consumer)this.target).equals(((FunctionAdapter)object).getFunctionDelegate());
                }
                return false;
            }
            if ((object instanceof Observer) && object instanceof FunctionAdapter) {
                return this.target.equals(((FunctionAdapter)object).getFunctionDelegate());
            }
            return false;
        }
        if ((object instanceof Observer) && object instanceof FunctionAdapter) {
            return this.target.equals(((FunctionAdapter)object).getFunctionDelegate());
        }
        return false;
    }

    /**
     * Matches equals by hashing only the target, so equal adapters share a hash.
     */
    public final int hashCode() {
        int n = this.kind;
        if (n != 0) {
            if (n != 1) {
                return ((Consumer)this.target).hashCode();
            }
            return this.target.hashCode();
        }
        return this.target.hashCode();
    }
}
