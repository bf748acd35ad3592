package ui;

import android.content.Context;
import android.content.ContextWrapper;

import androidx.fragment.app.FragmentActivity;

/** Finds the activity behind a view's context. */
public final class ActivityFinder {

    private ActivityFinder() {
    }

    /** The FragmentActivity that the context is or wraps, or null when there is none. */
    public static FragmentActivity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof FragmentActivity) {
                return (FragmentActivity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    public static FragmentActivity find(Context context) {
        return findActivity(context);
    }
}
