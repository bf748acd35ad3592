/*
 * One shared main-looper handler carries every message.
 */
package ui;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import app.core.AppHolder;

/** Short messages to the user, shown as toasts on the main thread. */
public final class Messages {
    public static final Handler handler = new Handler(Looper.getMainLooper());

    private Messages() {
    }

    public static void show(String message) {
        // Posts even from the main thread, so the toast shows only after the current main-thread
        // work returns.
        handler.post(() -> Toast.makeText(AppHolder.getContext(), message, Toast.LENGTH_SHORT).show());
    }
}
