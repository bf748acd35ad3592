package app.ads.banner

import android.content.Context
import android.os.Bundle
import android.support.v4.media.session.a_2
import app.icon.picker.ShortcutDialogFragment
import bean.CreateBean
import update.UpdateState

/**
 * Shows the shortcut dialog for the picked app on the list fragment's parent FragmentManager,
 * then the update dialog when an update is pending.
 */
class ExecutorFactory(
    private val host: AppItemBinder,
    private val bean: CreateBean,
    private val context: Context
) {
    suspend fun run() {
        val fragmentManager = host.fragment.parentFragmentManager
        val dialog = ShortcutDialogFragment()
        // ShortcutDialogFragment reads the bean from its "data" argument.
        dialog.arguments = Bundle().apply { putParcelable("data", bean) }
        dialog.show(fragmentManager, "x")
        UpdateState.latest?.let { a_2.r(context, it) }
    }
}
