/*
 * Event queue that publishes session run events carrying the current time, the first-run time and
 * an interval.
 */
package app.analytics;

import enums.IntEnums;
import prefs.PreferenceStore;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

public final class SessionTracker extends EventQueue {

    public long minInterval;
    public AtomicBoolean pendingFlag;
    public AtomicLong lastEventTime;
    public AtomicLong lastSeenTime;
    public ArrayList listeners;
    public long initialRunTime;

    public static void scheduleRun(SessionTracker sessionTracker, int n, boolean bl) {
        long l = System.currentTimeMillis();
        // Long.MIN_VALUE marks an unset first-run time; the first call fills it with the current
        // time and persists it under "initial_run_time", so later calls reuse it.
        if (sessionTracker.initialRunTime == Long.MIN_VALUE) {
            sessionTracker.initialRunTime = l;
            PreferenceStore.storeLong("initial_run_time", sessionTracker.initialRunTime);
        }
        // The interval is minInterval when IntEnums.equal(2, 2) holds, otherwise 60000 ms.
        long l2 = IntEnums.equal(2, 2) ? sessionTracker.minInterval : 60000L;
        sessionTracker.publish(new SessionEvent(l, sessionTracker.initialRunTime, l2, n, bl));
    }
}
