/*
 * A single shared preferences file named "prefs", opened when the class is first used, which needs
 * AppHolder's context to exist by that time.
 */
package prefs;

import android.content.Context;
import android.content.SharedPreferences;

import app.core.AppHolder;

/** The app's saved settings and flags. */
public final class PrefsStore {

    /** Key of the pattern that locks shortcuts. */
    public static final String LOCK_CODE = "lock_code";

    public static final SharedPreferences prefs =
            AppHolder.getContext().getSharedPreferences("prefs", Context.MODE_PRIVATE);

    private PrefsStore() {
    }

    /** Saves the flag as set. */
    public static void setFlag(String key) {
        // apply changes memory at once and disk later, so the flag reads as true immediately.
        prefs.edit().putBoolean(key, true).apply();
    }
}
