/*
 * Runnable that carries one of two session jobs, selected by kind. Kind 0 asks the given
 * SessionTracker to publish a run event with count 1 and the flag. Any other kind applies a
 * SessionInfo to the shared tracker when the flag is set, and always records the flag in
 * pendingFlag.
 */
package app.analytics;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;

public final class DeferredTask extends SafeRunnable {

    public final Object payload;
    public final boolean flag;
    public final int kind;

    public DeferredTask(int kind, boolean flag, Object payload) {
        super();
        this.kind = kind;
        this.payload = payload;
        this.flag = flag;
    }

    @Override
    public final void safeRun() {
        switch (this.kind) {
            case 0: {
                SessionTracker.scheduleRun((SessionTracker)this.payload, 1, this.flag);
                break;
            }
            default: {
                if (this.flag) {
                    SessionTracker sessionTracker = AnalyticsCore.getInstance().sessionTracker;
                    SessionInfo sessionInfo = (SessionInfo)this.payload;
                    long l = sessionInfo.lastEventTime;
                    long l2 = sessionInfo.lastSeenTime;
                    sessionTracker.lastEventTime.set(l);
                    sessionTracker.lastSeenTime.set(l2);
                    ArrayList arrayList = sessionTracker.listeners;
                    if (!arrayList.isEmpty()) {
                        // The listener list is copied, so the task posted to the main thread sees
                        // a fixed set even if listeners change afterwards.
                        ArrayList arrayList2 = new ArrayList(arrayList);
                        PendingBlockSender pendingBlockSender = new PendingBlockSender(arrayList2);
                        Handler handler = new Handler(Looper.getMainLooper());
                        handler.post(pendingBlockSender);
                    }
                }
                // Runs for both flag values, so a false flag also sets pendingFlag to false.
                AnalyticsCore.getInstance().sessionTracker.pendingFlag.set(this.flag);
            }
        }
    }
}
