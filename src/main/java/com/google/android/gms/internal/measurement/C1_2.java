package com.google.android.gms.internal.measurement;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;

import java.net.URISyntaxException;

/** Small helpers: intent URIs, night mode, and the pending shortcut-pinned receiver. */
public final class C1_2 {

    /** The receiver waiting for the launcher's "shortcut pinned" callback, if any. */
    public static BroadcastReceiver c;

    private C1_2() {
    }

    /** The intent that Intent.toUri(0) wrote, or null when the text is not such a URI. */
    public static Intent z(String uri) {
        try {
            return Intent.parseUri(uri, 0);
        } catch (URISyntaxException e) {
            return null;
        }
    }

    /** Whether the context is in night mode. */
    public static boolean n(Context context) {
        return (context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK)
                == Configuration.UI_MODE_NIGHT_YES;
    }
}
