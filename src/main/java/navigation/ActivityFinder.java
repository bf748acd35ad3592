/*
 * Walks a context's wrapper chain down to the activity it belongs to.
 */
package navigation;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

/** Finds the activity behind a context. */
public final class ActivityFinder {

    /**
     * An intent with no action. The shortcut router starts an origin intent only when its action
     * differs from this one, so an origin without an action is not started.
     */
    public static final Intent currentIntent = new Intent();

    private ActivityFinder() {
    }

    /** The activity the context is or wraps, or null (e.g. for the application context). */
    public static AppCompatActivity find(Context context) {
        // Each step unwraps one ContextWrapper layer, and the first AppCompatActivity met is
        // returned, so a themed wrapper around an activity still leads to that activity.
        while (context instanceof ContextWrapper) {
            if (context instanceof AppCompatActivity) {
                return (AppCompatActivity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        // The chain ended in a non-wrapper context without passing an AppCompatActivity; a plain
        // Activity is not matched either.
        return null;
    }
}
