/*
 * One-shot broadcast receiver for the shortcut-pinned callback. On delivery it records that a
 * shortcut was created, unregisters itself, announces success on an event bus and schedules the
 * result screen for the owning activity. Both modes take these steps; mode 0 also rejects a null
 * label before posting.
 */
package app.shortcut;

import navigation.ActivityFinder;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;

import androidx.lifecycle.LifecycleOwnerKt;

import androidx.appcompat.app.AppCompatActivity;

import com.jeremyliao.liveeventbus.LiveEventBus;

import prefs.PrefsStore;

import checks.ArgChecks;

import app.shortcut2.ShortcutResultLauncher;

public final class ShortcutSuccessReceiver extends BroadcastReceiver {
    /** The receiver waiting for the launcher's "shortcut pinned" callback, if any. */
    public static BroadcastReceiver pending;

    public final int mode;

    public final Context context;
    public final Bitmap icon;
    public final String label;

    public ShortcutSuccessReceiver(Context context, Bitmap icon, String label, int mode) {
        super();
        this.mode = mode;
        this.context = context;
        this.icon = icon;
        this.label = label;
    }

    @Override
    public final void onReceive(Context _context, Intent intent) {
        final Bitmap _icon = this.icon;
        final String _label = this.label;
        final Context ownerContext = this.context;
        final int _mode = this.mode;
        ArgChecks.checkParameter("intent", intent);
        switch (_mode) {
            case 0: {
                SharedPreferences prefs = PrefsStore.prefs;
                PrefsStore.setFlag("has_create_shortcut");
                // Unregistering from the context the receiver was built with makes it fire once.
                // That context must be the one it was registered on, or unregisterReceiver throws
                // IllegalArgumentException.
                ownerContext.unregisterReceiver(this);
                // With no activity behind the context, the flag is still saved and the receiver
                // still removed, but nothing is posted or launched.
                AppCompatActivity findActivity = ActivityFinder.find(ownerContext);
                if (findActivity != null) {
                    ArgChecks.checkParameter("label", _label);
                    LiveEventBus.get("shortcut_success").post(1);
                    try {
                        // The result screen starts only once the activity is resumed. Any
                        // exception from scheduling it is ignored, and the method returns.
                        LifecycleOwnerKt.getLifecycleScope(findActivity).launchWhenResumed(new ShortcutResultLauncher(findActivity, _icon, _label, null));
                        return;
                    } catch (Throwable t) {
                        return;
                    }
                }
                return;
            }

            // Any mode other than 0 repeats case 0 without the label check, so a null label
            // reaches ShortcutResultLauncher.
            default: {
                SharedPreferences prefs = PrefsStore.prefs;
                PrefsStore.setFlag("has_create_shortcut");
                ownerContext.unregisterReceiver(this);
                AppCompatActivity findActivity2 = ActivityFinder.find(ownerContext);
                if (findActivity2 != null) {
                    LiveEventBus.get("shortcut_success").post(1);
                    try {
                        LifecycleOwnerKt.getLifecycleScope(findActivity2).launchWhenResumed(new ShortcutResultLauncher(findActivity2, _icon, _label, null));
                        return;
                    } catch (Throwable t2) {
                        return;
                    }
                }
                return;
            }
        }
    }
}
