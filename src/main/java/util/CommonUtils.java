package util;

import android.view.View;

import androidx.viewbinding.ViewBindings;

/** View-binding lookups (androidx.viewbinding is not in this build). */
public final class CommonUtils {

    private CommonUtils() {
    }

    /** The first view with the id below one of root's direct children, or null; root itself is not matched. */
    public static <T extends View> T findChildViewById(View root, int id) {
        return ViewBindings.findChildViewById(root, id);
    }
}
