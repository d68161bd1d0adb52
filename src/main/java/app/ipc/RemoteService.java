package app.ipc;

import android.os.IInterface;

/**
 * The binder interface that ServiceProxy calls and ServiceStub answers (the custom tabs service
 * protocol); both sides check DESCRIPTOR as the interface token.
 */
public interface RemoteService extends IInterface {
    /**
     * Both sides must use this exact token, or the interface check fails.
     */
    String DESCRIPTOR = "android.support.customtabs.ICustomTabsService";
}
