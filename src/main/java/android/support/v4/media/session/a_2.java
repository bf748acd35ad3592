package android.support.v4.media.session;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import any.box.common.update.UpdateBean;
import any.icon.R;
import navigation.ActivityFinder;

/** The app-update dialog, and a cursor helper. */
public final class a_2 {

    private a_2() {
    }

    /** Offers the update; its button opens the update's link (UpdateBean.content). */
    public static void r(Context context, UpdateBean update) {
        Activity activity = ActivityFinder.find(context);
        if (activity == null || activity.isFinishing()) {
            return;
        }
        new MaterialAlertDialogBuilder(activity)
                .setTitle(R.string.update_title)
                .setMessage(R.string.update_message)
                .setPositiveButton(R.string.update_now, (dialog, which) -> {
                    try {
                        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(update.getContent())));
                    } catch (Exception ignored) {
                    }
                })
                .setNegativeButton(R.string.update_later, null)
                .show();
    }

    /** The index of the column, throwing when the cursor has no such column. */
    public static int h(Cursor cursor, String column) {
        return cursor.getColumnIndexOrThrow(column);
    }
}
