/*
 * A tracker whose start and stop register and unregister one broadcast receiver on the application
 * context. The subclass supplies the intent filter through createIntentFilter. Each call logs the
 * concrete class name before acting.
 */
package app.constraint;

import logging.LogManager;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

public abstract class ReceiverConstraintTracker extends ConstraintTracker {

    public static final String TAG2 = LogManager.makeTag("BrdcstRcvrCnstrntTrckr");

    public final receivers.MultiReceiver receiver;

    public ReceiverConstraintTracker(Context context, tasks.TaskExecutor taskExecutor) {
        super(context, taskExecutor);
        // The receiver is created once and reused, so unregistering removes the same instance that
        // was registered.
        this.receiver = new receivers.MultiReceiver(6, this);
    }

    @Override
    public final void startTracking() {
        LogManager.getInstance().log(TAG2, getClass().getSimpleName().concat(": registering receiver"), new Throwable[0]);
        // createIntentFilter is called again on every start.
        appContext.registerReceiver(receiver, createIntentFilter());
    }

    @Override
    public final void stopTracking() {
        LogManager.getInstance().log(TAG2, getClass().getSimpleName().concat(": unregistering receiver"), new Throwable[0]);
        // Must follow a matching startTracking, because unregistering a receiver that is not
        // registered makes the platform throw IllegalArgumentException.
        appContext.unregisterReceiver(receiver);
    }

    public abstract void handleBroadcast(Intent intent);

    public abstract IntentFilter createIntentFilter();
}
