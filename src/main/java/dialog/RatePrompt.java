/*
 * Decides when to show the rate-app dialog and shows it. The decision reads shared preferences
 * (the RATED flag and the OPEN_TIMES and LAST_STOP counters, written elsewhere) and a static flag
 * that lasts for the process. Choosing to rate sets RATED and opens the store page, trying the
 * Play Store app first and then any handler of the link.
 */
package dialog;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import any.icon.R;
import launch.StopTask;
import navigation.ActivityFinder;
import prefs.PrefsStore;
import tasks.ActivityTasksKt;

/** The rate-app prompt. */
public final class RatePrompt {

    /** Set once the user chose to rate; the prompt is then only shown when asked for. */
    public static final String RATED = "rate_done";

    /**
     * Static, so it resets only when the process starts again.
     */
    private static boolean shownThisRun;

    private RatePrompt() {
    }

    /**
     * Shows the rate-app dialog when it is due (the app was opened at least 3 times, the main
     * screen was left before, the user has not rated, and it was not shown in this run) or when
     * force is set. Returns whether it was shown, i.e. whether a back press is consumed by it.
     */
    public static boolean showIfDue(Context context, boolean force) {
        SharedPreferences prefs = PrefsStore.prefs;
        if (!force) {
            // Example: OPEN_TIMES 2 returns false; OPEN_TIMES 3 with a non-zero LAST_STOP and no
            // RATED flag goes on to show the dialog.
            if (shownThisRun || prefs.getBoolean(RATED, false)
                    || prefs.getLong(ActivityTasksKt.OPEN_TIMES, 0L) < 3L
                    || prefs.getLong(StopTask.LAST_STOP, 0L) == 0L) {
                return false;
            }
        }
        Activity activity = ActivityFinder.find(context);
        // A context with no activity behind it, or a finishing activity, gives false.
        if (activity == null || activity.isFinishing()) {
            return false;
        }
        // Set before showing, so a dialog dismissed without any choice still counts for this run.
        shownThisRun = true;
        new MaterialAlertDialogBuilder(activity)
                .setTitle(R.string.rate_title)
                .setMessage(R.string.rate_message)
                .setPositiveButton(R.string.rate_now, (dialog, which) -> {
                    // Saved asynchronously through apply, before the store is opened.
                    prefs.edit().putBoolean(RATED, true).apply();
                    openStore(activity);
                })
                .setNegativeButton(R.string.rate_later, null)
                .show();
        return true;
    }

    private static void openStore(Context context) {
        Intent intent = new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://play.google.com/store/apps/details?id=" + context.getPackageName()));
        // Pinned to the Play Store app first.
        intent.setPackage("com.android.vending");
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            // When that app cannot take the intent, the cleared package lets any handler of the
            // link open it; a second failure is ignored.
            intent.setPackage(null);
            try {
                context.startActivity(intent);
            } catch (Exception ignored) {
            }
        }
    }
}
