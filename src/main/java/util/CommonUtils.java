package util;

import android.view.View;
import android.view.ViewGroup;

/** View-binding lookups (androidx.viewbinding is not in this build). */
public final class CommonUtils {

    private CommonUtils() {
    }

    /** The first view with the id below one of root's direct children, or null; root itself is not matched. */
    @SuppressWarnings("unchecked")
    public static <T extends View> T findChildViewById(View root, int id) {
        if (!(root instanceof ViewGroup)) {
            return null;
        }
        ViewGroup group = (ViewGroup) root;
        for (int i = 0, count = group.getChildCount(); i < count; i++) {
            View view = group.getChildAt(i).findViewById(id);
            if (view != null) {
                return (T) view;
            }
        }
        return null;
    }
}
