package support;

import android.app.Application;

import consent.ConsentClient;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for the consent SDK's service holder: its client and the tasks still pending. */
public final class ServiceHolder {
    public final Application application;
    public final int kind;
    public final ConsentClient client;
    public final Map<Object, Object> pending = new HashMap<>();

    public ServiceHolder(Application application, int kind, ConsentClient client) {
        this.application = application;
        this.kind = kind;
        this.client = client;
    }
}
