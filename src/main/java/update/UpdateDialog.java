/*
 * Shows a two-button alert that offers an app update over the activity reached from the given
 * context. The positive button opens the update's content as a view intent, and the negative
 * button only closes the dialog.
 */
package update;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import any.box.common.update.UpdateBean;
import any.icon.R;
import navigation.ActivityFinder;

/** The app-update dialog. */
public final class UpdateDialog {

    private UpdateDialog() {
    }

    /** Offers the update; its button opens the update's link (UpdateBean.content). */
    public static void show(Context context, UpdateBean update) {
        // A dialog needs a live Activity, so nothing is shown when the context leads to no
        // activity or to one that is already finishing.
        Activity activity = ActivityFinder.find(context);
        if (activity == null || activity.isFinishing()) {
            return;
        }
        new MaterialAlertDialogBuilder(activity)
                .setTitle(R.string.update_title)
                .setMessage(R.string.update_message)
                .setPositiveButton(R.string.update_now, (dialog, which) -> {
                    // Any exception while parsing or starting the link is caught, so the tap just
                    // closes the dialog.
                    try {
                        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(update.getContent())));
                    } catch (Exception ignored) {
                    }
                })
                .setNegativeButton(R.string.update_later, null)
                .show();
    }
}
