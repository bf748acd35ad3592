/*
 * Serves several buttons of IconBannerFragment and picks its behavior from the action code given
 * at construction. Code 0 shows a help dialog, code 1 edits the label, code 2 resets content,
 * codes 3 and 4 pin a widget or add a shortcut, and code 5 explains the watermark. Any other code
 * saves the icon once storage permissions are granted. Widget pinning runs on the activity's
 * lifecycle scope, while shortcut and save run on the fragment's, so each is cancelled when its
 * owner is destroyed.
 */
package app.icon.picker

import android.content.DialogInterface
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import any.box.c.R
import any.box.c.databinding.LayoutInputBinding
import analytics.AnalyticsLogger
import androidx.core.content.ContextCompat
import app.core.AppHolder
import androidx.appcompat.app.AlertDialog
import app.help.HelpOptionClickListener
import app.permission.PermissionHelper
import app.shortcut.DismissClickListener
import app.shortcut.MultiTextWatcher
import app.shortcut.TextInputClickListener
import app.ui.InputFocusRunnable
import java.lang.ref.WeakReference
import kotlinx.coroutines.launch

internal class ShortcutClickListener(private val fragment: IconBannerFragment, private val action: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (action) {
            0 -> {
                AnalyticsLogger.logEvent("create_shortcut_help", IconBindingAction(fragment, 4))
                val context = fragment.requireContext()
                AlertDialog.Builder(context).apply {
                    setTitle(context.getString(R.string.help_title))
                    setMessage(context.getString(R.string.help_body))
                    setPositiveButton(context.getString(R.string.help_option1), HelpOptionClickListener(context, 0))
                    setNeutralButton(context.getString(R.string.help_option2), HelpOptionClickListener(context, 1))
                    setIcon(R.drawable.ic_baseline_help_24)
                }.create().show()
            }
            1 -> {
                AnalyticsLogger.logEvent("create_shortcut_edit_label", IconBindingAction(fragment, 6))
                val context = fragment.requireContext()
                // The dialog starts from the label now shown on screen.
                val currentLabel = fragment.binding.label.text as String
                val onLabel = IconBindingAction(fragment, 7)
                val inputBinding = LayoutInputBinding.inflate(LayoutInflater.from(context))
                val dialog = AlertDialog.Builder(context).apply {
                    setTitle("Shortcut label")
                    setView(inputBinding.root)
                    // On "done", TextInputClickListener gets the input binding and the
                    // IconBindingAction built for code 7.
                    setPositiveButton(context.getString(R.string.done), TextInputClickListener(onLabel, inputBinding))
                    setNegativeButton(context.getString(R.string.cancel), DismissClickListener(0))
                }.create()
                dialog.show()
                // Stays disabled until the label text changes
                dialog.getButton(DialogInterface.BUTTON_POSITIVE).isEnabled = false
                inputBinding.label.addTextChangedListener(MultiTextWatcher(0, dialog))
                // The watcher is attached before this setText, so it sees the initial text being
                // filled in.
                inputBinding.label.setText(currentLabel)
                // Runs on AppHolder.handler 10 ms later, after show() has returned.
                AppHolder.handler.postDelayed(InputFocusRunnable(1, inputBinding), 10L)
            }
            2 -> fragment.setupContent()
            // As in AddShortcutSuspend, a detached fragment makes requireActivity throw, and the
            // catch turns the click into a no-op.
            3 -> try {
                fragment.requireActivity().lifecycleScope.launch { PinIconWidget(fragment).run() }
            } catch (_: Throwable) {
            }
            4 -> fragment.lifecycleScope.launch { AddShortcutSuspend(fragment).run() }
            5 -> AlertDialog.Builder(fragment.requireContext()).apply {
                setTitle(R.string.remove_watermark_title)
                setMessage(fragment.getString(R.string.remove_watermark_body, fragment.getString(R.string.app_name)))
                setPositiveButton("Got it!", DismissClickListener(1))
            }.create().show()
            else -> {
                AnalyticsLogger.logEvent("save_icon_click", null)
                val activity = fragment.requireActivity()
                val permissions = StoragePermissions.permissions
                // Each applicable permission is checked in order; 0 is PERMISSION_GRANTED. The
                // first one not granted requests the whole array and returns, so the save runs
                // only when all applicable ones are granted. For example, if the first is granted
                // and the second is missing, both are requested and nothing is saved.
                for (permission in permissions) {
                    // Permissions introduced above the running SDK level are skipped
                    val minSdk: Int? = PermissionHelper.minSdkVersions.getOrDefault(permission, null)
                    if (minSdk == null || Build.VERSION.SDK_INT >= minSdk) {
                        try {
                            // A RuntimeException from the check is treated as not granted and
                            // leads on to the request.
                            if (ContextCompat.checkSelfPermission(activity, permission) == 0) {
                                continue
                            }
                        } catch (_: RuntimeException) {
                        }
                        // Both branches end in requestPermissions for the full array with request
                        // code 0.
                        if (PermissionHelper.shouldShowRationale(fragment, *permissions)) {
                            val target: Fragment = WeakReference(fragment).get() ?: return
                            target.requestPermissions(permissions, 0)
                            return
                        }
                        fragment.requestPermissions(permissions, 0)
                        return
                    }
                }
                // Reached only after the loop finds nothing left to request.
                fragment.lifecycleScope.launch { SaveIconRetry(fragment).run() }
            }
        }
    }
}
