/*
 * Fans an uncaught exception out to every handler registered as a key of the owner's WeakHashMap,
 * then to the single handler stored in the owner's second slot.
 */
package app.analytics;

import java.util.Set;
import java.util.WeakHashMap;

public final class CrashHandler implements Thread.UncaughtExceptionHandler {

    public final TypedHolder owner;

    public CrashHandler(TypedHolder owner) {
        this.owner = owner;
    }

    @Override
    public final void uncaughtException(Thread thread, Throwable throwable) {
        Set set;
        TypedHolder holder = this.owner;
        // The keys are copied under the map's lock, so handlers added, removed or collected during
        // the calls cannot disturb the iteration.
        synchronized ((WeakHashMap) holder.first) {
            set = new java.util.HashSet(((WeakHashMap) holder.first).keySet());
        }
        java.util.Iterator iterator = set.iterator();
        while (iterator.hasNext()) {
            // A handler that throws is ignored, so the remaining handlers still run.
            try {
                ((Thread.UncaughtExceptionHandler) (iterator.next())).uncaughtException(thread, throwable);
            } catch (Throwable throwable1) { }
        }
        Thread.UncaughtExceptionHandler uncaughtExceptionHandler = (Thread.UncaughtExceptionHandler) owner.second;
        if (uncaughtExceptionHandler != null)
            try {
                uncaughtExceptionHandler.uncaughtException(thread, throwable);
                return;
            } catch (Throwable throwable1) {
                return;
            }
    }
}
