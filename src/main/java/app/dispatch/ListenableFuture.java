/*
 * Extends Future with addListener, which takes a Runnable and the Executor to run it on.
 */
package app.dispatch;

import java.util.concurrent.Executor;
import java.util.concurrent.Future;

public interface ListenableFuture extends Future {
    void addListener(Runnable runnable, Executor executor);
}
