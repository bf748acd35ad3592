/*
 * Pairs one request key with three weakly held callbacks and reacts to each change of the shared
 * request map.
 */
package permissionrequest

import androidx.lifecycle.Observer
import java.lang.ref.WeakReference

/**
 * Watches the request map for one key and runs the matching callback once an outcome is recorded
 * for it; the outcome is then removed so it runs only once. The callbacks are held weakly.
 */
class PermissionObserver(
    private val key: String,
    private val onGranted: WeakReference<() -> Unit>,
    private val onRationale: WeakReference<() -> Unit>,
    private val onDenied: WeakReference<() -> Unit>,
) : Observer<LinkedHashMap<String, PermissionObserver.Outcome>> {

    enum class Outcome { GRANTED, RATIONALE, DENIED }

    override fun onChanged(value: LinkedHashMap<String, Outcome>) {
        // remove both reads and clears this key's outcome in the live map, so a later delivery of
        // the same map finds nothing; other keys stay for their own observers.
        val outcome = value.remove(key) ?: return
        when (outcome) {
            // A callback that has already been collected is skipped silently, but its outcome is
            // still consumed.
            Outcome.GRANTED -> onGranted.get()?.invoke()
            Outcome.RATIONALE -> onRationale.get()?.invoke()
            Outcome.DENIED -> onDenied.get()?.invoke()
        }
    }
}
