/*
 * Handles tasks a ThreadPoolExecutor refuses by dropping them: nothing is thrown, and the task's
 * toString result is discarded.
 */
package app.analytics;

import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ThreadPoolExecutor;

public final class DiscardingRejectionHandler implements RejectedExecutionHandler {
    @Override // java.util.concurrent.RejectedExecutionHandler
    public final void rejectedExecution(Runnable runnable, ThreadPoolExecutor threadPoolExecutor) {
        runnable.toString();
    }
}
