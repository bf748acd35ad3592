/*
 * Holds the current value of some tracked condition along with a set of listeners. Subclasses
 * supply startTracking, stopTracking and getState, and removing the last listener calls
 * stopTracking. setState stores a new value only when it differs both by identity and by equals.
 * It then passes this tracker and a copy of the listener set to a task that runs on the task
 * executor.
 */
package app.constraint;

import executors.WrappedExecutor;

import logging.LogManager;

import android.content.Context;

import com.google.android.gms.internal.ads.du;

import java.util.ArrayList;
import java.util.LinkedHashSet;

public abstract class ConstraintTracker {

    public static final String TAG = LogManager.makeTag("ConstraintTracker");

    public final Context appContext;
    public final tasks.TaskExecutor taskExecutor;
    /**
     * removeListener and setState both hold this lock while reading or changing listeners and
     * currentValue.
     */
    public final Object lock = new Object();
    public final LinkedHashSet listeners = new LinkedHashSet();
    public Object currentValue;

    public ConstraintTracker(Context context, tasks.TaskExecutor taskExecutor) {
        // Keeps the application context rather than the one passed in, so the tracker does not
        // hold on to a shorter-lived context.
        this.appContext = context.getApplicationContext();
        this.taskExecutor = taskExecutor;
    }

    public final void removeListener(constraints.Action action) {
        synchronized (this.lock) {
            // Tracking stops only when this removal actually emptied the set; removing a listener
            // that is not present leaves tracking running.
            if (this.listeners.remove(action) && this.listeners.isEmpty()) {
                stopTracking();
            }
        }
    }

    public final void setState(Object value) {
        synchronized (this.lock) {
            Object previous = this.currentValue;
            // Identity is checked first, then equals, so setting the same value, an equal value,
            // or null twice does nothing.
            if (previous != value && (previous == null || !previous.equals(value))) {
                this.currentValue = value;
                // A copy is handed off so the task sees the listeners as they were at this change,
                // even if the set is modified later.
                ArrayList snapshot = new ArrayList(this.listeners);
                ((WrappedExecutor) ((scheduling.ExecutorFactory) this.taskExecutor).executor).execute(new du(26, this, snapshot, false));
            }
        }
    }

    public abstract void startTracking();

    public abstract void stopTracking();

    public abstract Object getState();
}
