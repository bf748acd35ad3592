/*
 * Runnable that runs one installation job on an InstallationsClient, chosen by kind. Kind 1 reads
 * the persisted entry under a lock, registers or refreshes it, stores the result and reports
 * success or failure to the client; any other kind calls client.update().
 */
package app.installations;

import com.google.android.gms.internal.ads.ta;

import core.FirebaseApp;

import java.io.IOException;

import local.InstallationEntry;

public final class InstallationTaskRunnable implements Runnable {
    public final int kind;
    public final InstallationsClient client;

    public InstallationTaskRunnable(InstallationsClient client, int kind) {
        this.kind = kind;
        this.client = client;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                this.client.update();
                return;
            case 1:
                {
                    InstallationsClient client = this.client;
                    InstallationEntry entry;
                    // Read the stored entry while holding the cross-process lock
                    synchronized (InstallationsClient.lock) {
                        FirebaseApp app = client.app;
                        app.a();
                        ta processLock = ta.e(app.a);
                        try {
                            entry = client.persistence.readEntry();
                        } finally {
                            if (processLock != null) {
                                processLock.n();
                            }
                        }
                    }
                    InstallationEntry updated;
                    try {
                        int status = entry.status;
                        // Status 5 or 3 goes to registerEntry; any other status is refreshed only
                        // when refreshPolicy agrees, and otherwise the task returns without
                        // storing or notifying anything.
                        if (status != 5 && status != 3) {
                            if (!client.refreshPolicy.shouldRefresh(entry)) {
                                return;
                            }
                            updated = client.refreshEntry(entry);
                        } else {
                            updated = client.registerEntry(entry);
                        }
                    } catch (InstallationsException e) {
                        // A failed register or refresh is reported and nothing is stored.
                        client.notifyFailure(e);
                        return;
                    }
                    // The new entry is stored before onEntryChanged receives the old and new
                    // entries and before any notify call.
                    client.storeEntry(updated);
                    client.onEntryChanged(entry, updated);
                    if (updated.status == 4) {
                        client.setCachedId(updated.id);
                    }
                    int status = updated.status;
                    // Outcome by final status: 5 reports an InstallationsException, 1 or 2 report
                    // an IOException, and any other status, such as 4, reports success.
                    if (status == 5) {
                        client.notifyFailure(new InstallationsException());
                    } else if (status != 2 && status != 1) {
                        client.notifySuccess(updated);
                    } else {
                        client.notifyFailure(new IOException("Installation ID could not be validated with the Firebase servers (maybe it was deleted). Firebase Installations will need to create a new Installation ID and auth token. Please retry your last request."));
                    }
                    return;
                }
            default:
                this.client.update();
                return;
        }
    }
}
