package callbacks;

import android.os.IInterface;

/** Stand-in for the service's callback binder interface, passed with each call. */
public interface RemoteCallback extends IInterface {
}
