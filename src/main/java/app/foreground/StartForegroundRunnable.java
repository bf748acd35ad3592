/*
 * Captures a foreground-service start so it can be posted and run later. run() calls
 * startForeground on the service with the stored id and notification.
 */
package app.foreground;

import android.app.Notification;
import android.os.Build;

import androidx.work.impl.foreground.SystemForegroundService;

public final class StartForegroundRunnable implements Runnable {
    public final SystemForegroundService service;
    public final Notification notification;
    public final int notificationId;
    public final int foregroundServiceType;

    public StartForegroundRunnable(final SystemForegroundService service,
                                   final int notificationId,
                                   final Notification notification,
                                   final int foregroundServiceType) {
        this.service = service;
        this.notificationId = notificationId;
        this.notification = notification;
        this.foregroundServiceType = foregroundServiceType;
    }

    @Override
    public final void run() {
        // The startForeground overload that takes a service type exists from API 29 (Q). Older
        // versions get the two-argument form, and the stored type is not used.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            service.startForeground(notificationId, notification, foregroundServiceType);
        } else {
            service.startForeground(notificationId, notification);
        }
    }
}
