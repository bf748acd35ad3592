/*
 * Packages an error and its context into an event record and hands it to the shared analytics
 * dispatcher, then flushes the logs only when the caller's parameter map is non-empty. The
 * constructor captures every value up front, so the task reads none of the caller's state when it
 * later runs.
 */
package app.analytics;

import java.util.Collections;
import java.util.HashMap;

public final class ErrorReportTask extends SafeRunnable
{

    public ErrorReportTask(String s, long l, String s1, Throwable throwable, HashMap hashmap)
    {
        message = s;
        timestamp = l;
        identifier = s1;
        this.throwable = throwable;
        params = hashmap;
    }

    @Override
    public final void safeRun()
    {
        // A fresh map from a_2.b() fills the record's first map slot, the caller's params fill the
        // second, and the last slot gets an empty list.
        java.util.HashMap hashmap = android.support.v4.media.session.a_2.b();
        app.analytics.AnalyticsCore analytics = app.analytics.AnalyticsCore.getInstance();
        // The record's type name is the throwable's runtime class name, e.g. an
        // IllegalStateException gives "java.lang.IllegalStateException", so throwable must be
        // non-null here.
        analytics.eventDispatcher.dispatch(new EventRecord(message, timestamp, identifier, throwable.getClass().getName(), throwable, hashmap, params, Collections.EMPTY_LIST));
        // params must be non-null; an empty map skips the flush and only touches the log lock.
        if (params.isEmpty())
        {
            int count = LogUtil.invalidPayloadCount;
            // takes the log lock without doing any work under it
            synchronized (LogUtil.class) {}
            return;
        } else
        {
            LogUtil.flushLogs();
            return;
        }
    }

    public final String message;
    public final HashMap params;
    public final long timestamp;
    public final String identifier;
    public final java.lang.Throwable throwable;
}
