/*
 * Callback that wraps each received value in an EventTask on the tracker's queue instead of
 * handling it inline: kind 0 treats the value as a SessionEvent with task code 5, and any other
 * kind treats it as a RemoteConfig with code 6.
 */
package app.analytics;

public final class TrackerCallback implements Callback {
    public final int kind;
    public final StateTracker tracker;

    public TrackerCallback(StateTracker tracker, int kind) {
        this.kind = kind;
        this.tracker = tracker;
    }

    @Override
    public final void accept(Object object) {
        EventTask runnable;
        switch (this.kind) {
            default: {
                RemoteConfig remoteConfig = (RemoteConfig) object;
                runnable = new EventTask(this, 6, remoteConfig);
                tracker.enqueue(runnable);
                return;
            }
            case 0:
        }
        SessionEvent sessionEvent = (SessionEvent) object;
        runnable = new EventTask(this, 5, sessionEvent);
        tracker.enqueue(runnable);
    }
}
