/*
 * Static helpers: a child-view lookup, an intent-URI parse that tolerates bad input, and a
 * night-mode check read from the configuration.
 */
package util;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.view.View;

import androidx.viewbinding.ViewBindings;

import java.net.URISyntaxException;

/** View lookups by id, intent URIs and night mode. */
public final class CommonUtils {

    private CommonUtils() {
    }

    /** The first view with the id below one of root's direct children, or null; root itself is not matched. */
    public static <T extends View> T findChildViewById(View root, int id) {
        return ViewBindings.findChildViewById(root, id);
    }

    /** The intent that Intent.toUri(0) wrote, or null when the text is not such a URI. */
    public static Intent parseIntentUri(String uri) {
        try {
            // Flags 0 match what toUri(0) writes, and malformed text gives null instead of an
            // exception.
            return Intent.parseUri(uri, 0);
        } catch (URISyntaxException e) {
            return null;
        }
    }

    /** Whether the context is in night mode. */
    public static boolean isNightMode(Context context) {
        // Masks uiMode down to its night bits, so both UI_MODE_NIGHT_NO and
        // UI_MODE_NIGHT_UNDEFINED give false.
        return (context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK)
                == Configuration.UI_MODE_NIGHT_YES;
    }
}
