package recycler;

import java.util.concurrent.ExecutorService;

/** Bridge: the differ's shared background executor, made once under lock by the first adapter. */
public final class ExecutorHolder {
    public static final Object lock = new Object();
    public static ExecutorService executor;
}
