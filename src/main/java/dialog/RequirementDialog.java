/*
 * Shows a dialog whose settings button opens this app's details page in system settings, where the
 * user can grant the permission; its cancel button only closes it.
 */
package dialog;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import any.icon.R;

/** Explains that the "Phone" permission is required; its button opens the app's settings page. */
public final class RequirementDialog {

    private final Context context;

    public RequirementDialog(Context context) {
        this.context = context;
    }

    public void show() {
        new MaterialAlertDialogBuilder(context)
                .setTitle(R.string.permission_phone_title)
                .setMessage(R.string.permission_phone_message)
                .setPositiveButton(R.string.permission_open_settings, (dialog, which) -> {
                    // The "package" URI with this app's package name selects this app's page.
                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                            Uri.fromParts("package", context.getPackageName(), null));
                    // NEW_TASK lets the page start even when the held context is not an activity.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                })
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }
}
