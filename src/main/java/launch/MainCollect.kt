/*
 * Suspends for as long as the caller's scope lives, rebuilding the activity's menu on every
 * adsEnabled value, including the current one at start if it is set.
 */
@file:JvmName("MainCollect")

package launch

import androidx.lifecycle.asFlow
import any.icon.ui.MainActivity
import app.ads2.AdState

/** Rebuilds the activity's options menu each time the ad-free state changes. */
suspend fun collectAdState(activity: MainActivity) {
    AdState.adsEnabled.asFlow().collect { activity.invalidateOptionsMenu() }
}
