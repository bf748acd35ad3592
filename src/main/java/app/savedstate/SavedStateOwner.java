/*
 * A LifecycleOwner that also returns an ExecutorFactory from getSavedStateRegistry.
 */
package app.savedstate;

import androidx.lifecycle.LifecycleOwner;

public abstract interface SavedStateOwner extends LifecycleOwner {
    public abstract ExecutorFactory getSavedStateRegistry();
}
