package app.editor;

import androidx.lifecycle.C_2;

import callback.Consumer;

/**
 * Wraps a callback as an observer. Kinds 0 and 1 call e on the target, and any other kind calls
 * accept.
 */
public final class ObserverAdapter implements C_2, C2.e_2 {
    public final int kind;
    public final B2.l_2 target;

    public ObserverAdapter(B2.l_2 target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final q2.a_2 a() {
        int n = this.kind;
        if (n != 0) {
            if (n != 1) {
                return (Consumer)this.target;
            }
            return this.target;
        }
        return this.target;
    }

    @Override
    public final void b(Object object) {
        int n = this.kind;
        if (n != 0) {
            if (n != 1) {
                ((Consumer)this.target).accept(object);
                return;
            }
            this.target.e(object);
            return;
        }
        this.target.e(object);
    }

    /**
     * Equality and hash depend only on the wrapped target, so two adapters around the same target
     * are interchangeable, for example when one is removed.
     */
    public final boolean equals(Object object) {
        int n = this.kind;
        if (n != 0) {
            if (n != 1) {
                if ((object instanceof C_2) && object instanceof C2.e_2) {
                    return ((Consumer)this.target).equals(((C2.e_2)object).a());
                }
                return false;
            }
            if ((object instanceof C_2) && object instanceof C2.e_2) {
                return this.target.equals(((C2.e_2)object).a());
            }
            return false;
        }
        if ((object instanceof C_2) && object instanceof C2.e_2) {
            return this.target.equals(((C2.e_2)object).a());
        }
        return false;
    }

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
