/*
 * Ends a session from a timer: it marks the session ended, stamps an end time if none was set,
 * reports timing and a finalized status, posts a deferred follow-up when a task queue exists, and
 * clears the session. Clearing comes last because every earlier step reads the session's fields.
 */
package app.analytics;

import android.os.SystemClock;

import java.util.TimerTask;

public final class SessionFinalizeTask extends TimerTask
{
    
    public SessionFinalizeTask(SessionInfo sessioninfo)
    {
        session = sessioninfo;
    }

    @Override
    public final void run()
    {
        session.onSessionEnd();
        SessionInfo sessioninfo = session;
        int count = LogUtil.invalidPayloadCount;
        // takes the log lock without doing any work under it
        synchronized (LogUtil.class) {}
        // An end time already set is kept; only a zero or negative value is replaced with the
        // elapsed-realtime clock.
        if (sessioninfo.endElapsedTime <= 0L)
        {
            sessioninfo.endElapsedTime = SystemClock.elapsedRealtime();
        }
        // Timing is reported only for a positive start time, while status 3 is reported either
        // way.
        if (sessioninfo.startTime > 0L)
        {
            String s = SessionParams.timing(sessioninfo.startTime, sessioninfo.startElapsedTime, sessioninfo.endElapsedTime, sessioninfo.elapsedOffset);
            sessioninfo.report(s);
        }
        String s1 = SessionParams.status(3, "Session Finalized");
        sessioninfo.report(s1);
        if (sessioninfo.taskHolder != null)
        {
            DeferredTask deferredtask = new DeferredTask(1, false, sessioninfo);
            ((TaskQueue) sessioninfo.taskHolder.value).post(deferredtask);
        }
        sessioninfo.clear();
    }

    public final SessionInfo session;
}
