/*
 * Keeps the registry's savingAllowed flag in step with the owner's lifecycle: true from ON_START
 * and false from ON_STOP.
 */
package app.savedstate;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

public final class StartStopObserver implements LifecycleEventObserver {
    public final ExecutorFactory registry;

    public StartStopObserver(ExecutorFactory computationRegistry) {
        this.registry = computationRegistry;
    }

    @Override
    public final void onStateChanged(LifecycleOwner lifecycleOwner, Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_START) {
            this.registry.savingAllowed = true;
        } else if (event == Lifecycle.Event.ON_STOP) {
            this.registry.savingAllowed = false;
        }
    }
}
