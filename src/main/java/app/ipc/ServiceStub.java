/*
 * Abstract Binder base for RemoteService implementations, adding only a zero flags constant.
 */
package app.ipc;

import android.os.Binder;

public abstract class ServiceStub extends Binder implements RemoteService {
    public static final int flags = 0;
}
