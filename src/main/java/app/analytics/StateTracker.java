/*
 * Keeps the current StateSnapshot of previous and current state, and publishes a new snapshot on
 * each change. In mode 1, each new subscriber also gets the current snapshot queued to it at once,
 * so it need not wait for the next change.
 */
package app.analytics;

import java.util.HashMap;

public final class StateTracker extends EventQueue {

    public static final int DEFAULT_STATE = 0;

    public final int mode;

    public Object state;

    public StateTracker(int n) {
        super();
        this.mode = n;
    }

    public void publishState() {
        // state must already hold a StateSnapshot; this method and updateState read it without a
        // null check.
        StateSnapshot snapshot = (StateSnapshot) this.state;
        int n = snapshot.previousState;
        int n2 = snapshot.currentState;
        HashMap hashMap = new HashMap();
        hashMap.put("previous_state", MiscHelpers.appStateName(n));
        hashMap.put("current_state", MiscHelpers.appStateName(n2));
        int n3 = LogUtil.invalidPayloadCount;
        StateSnapshot current = (StateSnapshot) this.state;
        this.publish(new StateSnapshot(
                current.previousState, current.currentState));
    }

    @Override
    public void subscribe(Callback callback) {
        switch (this.mode) {
            default: {
                super.subscribe(callback);
                break;
            }
            case 1: {
                super.subscribe(callback);
                StateSnapshot snapshot = (StateSnapshot) this.state;
                this.enqueue(new EventTask(callback, snapshot, 20));
            }
        }
    }

    public static void updateState(StateTracker tracker, boolean active) {
        // Active maps to 2 and inactive to 3. From current state 2, updateState(false) stores (2,
        // 3) and publishes, while a second call with false returns early.
        int n2 = active ? 2 : 3;
        int n3 = ((StateSnapshot) tracker.state).currentState;
        if (n3 == n2) {
            return;
        }
        tracker.state = new StateSnapshot(
                n3, n2);
        tracker.publishState();
    }
}
