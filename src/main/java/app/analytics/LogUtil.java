/*
 * Hands error reports to the analytics task queue, and does nothing unless the initialized flag
 * and a second check both pass.
 */
package app.analytics;

import logging.AppLog;
import prefs.PreferenceStore;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Utility for reporting errors to analytics.
 */
public abstract class LogUtil {

    public static final int invalidPayloadCount;

    static {
        invalidPayloadCount = 0;
        // Persists 0 under "invalid.payload.count" when the class loads.
        PreferenceStore.storeInt(invalidPayloadCount, "invalid.payload.count");
    }

    public static synchronized void flushLogs() {
    }

    /**
     * Reports an error with the given throwable once analytics is initialized.
     */
    public static void logError(String errorId, String message, Throwable throwable) {
        TaskQueue taskQueue;
        Map map = Collections.emptyMap();
        AtomicBoolean bl = ExecutorFactory.initialized;
        if (bl.get() && android.support.v4.media.session.a_2.c()) {
            taskQueue = ExecutorFactory.getTaskQueue();
            // The flag is read a second time after the queue is fetched; if it has turned false, a
            // warning is logged and the report is dropped.
            if (!bl.get()) {
                AppLog.logLong(2, "Invalid call to onError. Flurry is not initialized");
                return;
            }
        } else {
            return;
        }
        // Each report carries the current wall-clock time and its own new, empty parameter map.
        taskQueue.submit(new ErrorReport(errorId, System.currentTimeMillis(), message, throwable, map != null ? new HashMap(map) : new HashMap()));
    }
}
