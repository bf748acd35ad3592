/*
 * After a 100 ms delay, and only when AdState allows ads, looks through the hosting MainActivity's
 * fragments to test whether none is a ShortcutDialogFragment.
 */
package app.ads.banner

import any.icon.ui.MainActivity

import app.shortcut.ShortcutHost
import app.icon.picker.ShortcutDialogFragment
import app.ads2.AdState

import kotlinx.coroutines.delay

class FragmentRefreshTask(
    private val fragment: PickerFragment
) {
    suspend fun run() {
        delay(100)
        if (AdState.shouldShowAds()) {
            // ShortcutHost activities skip the whole check; a detached fragment has no activity here.
            if (fragment.activity is ShortcutHost) return
            // runCatching absorbs the IllegalStateException that requireActivity throws once the
            // fragment is detached.
            kotlin.runCatching {
                val activity = fragment.requireActivity()
                if (activity is MainActivity) {
                    val fragMgr = activity.supportFragmentManager
                    val fragments = fragMgr.fragments
                    fragments.filterIsInstance<ShortcutDialogFragment>().isEmpty()
                }
            }
        }
    }
}
