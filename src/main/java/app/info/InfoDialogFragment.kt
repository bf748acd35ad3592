/*
 * Builds the about dialog as an AlertDialog: the app name as title, the installed version filled
 * into info_version as the message, OK to close, and a neutral button that opens PrivacyActivity.
 */
package app.info

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import any.icon.R
import app.webview.PrivacyActivity

/** About dialog: the app's name and version, and the way to the privacy policy. */
class InfoDialogFragment : DialogFragment() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val context = requireContext()
        // Any exception from the package lookup gives null, and a null version is shown as "?".
        val version = try {
            context.packageManager.getPackageInfo(context.packageName, 0).versionName
        } catch (e: Exception) {
            null
        }
        return AlertDialog.Builder(context)
            .setTitle(R.string.app_name)
            .setMessage(getString(R.string.info_version, version ?: "?"))
            .setPositiveButton(android.R.string.ok, null)
            .setNeutralButton(R.string.privacy_policy) { _, _ -> PrivacyActivity.open(context) }
            .create()
    }
}
