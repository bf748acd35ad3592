/*
 * Shows toasts with the application context, directly when already on the main thread and
 * otherwise by posting to a shared main-thread handler.
 */
package toast;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import app.core.AppHolder;

/** Shows short toasts from any thread. */
public final class ToastHelper {

    public static final Handler handler = new Handler(Looper.getMainLooper());

    private ToastHelper() {
    }

    public static void show(String text) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(AppHolder.getContext(), text, Toast.LENGTH_SHORT).show();
        } else {
            handler.post(() -> Toast.makeText(AppHolder.getContext(), text, Toast.LENGTH_SHORT).show());
        }
    }

    public static void show(int resId) {
        // The string is resolved on the calling thread before the toast is routed.
        show(AppHolder.getContext().getString(resId));
    }
}
