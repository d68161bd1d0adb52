package Z;

import androidx.lifecycle.viewmodel.CreationExtras;

/** Bridge: androidx.lifecycle.viewmodel.CreationExtras. */
public abstract class c extends CreationExtras {
}
