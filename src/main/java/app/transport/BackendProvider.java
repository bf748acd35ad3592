/*
 * Builds one of two objects from the Context in an InstanceHolder on each get call. Kind 0 gives a
 * BackendContextFactory with new wall and monotonic clocks; any other kind gives an
 * EventStoreHelper named "com.google.android.datatransport.events". Nothing is cached here, so
 * every call returns a new instance.
 */
package app.transport;

import android.content.Context;

import clocks.MonotonicClock;
import clocks.WallClock;

import di.InstanceHolder;

import provision.InstanceProvider;

import storage.EventStoreHelper;

public final class BackendProvider implements InstanceProvider {
    public final InstanceHolder container;
    public final int kind;

    public BackendProvider(InstanceHolder holder, int i) {
        this.kind = i;
        this.container = holder;
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0: {
                Context context = (Context) this.container.instance;
                WallClock wallClock = new WallClock(7);
                MonotonicClock monotonicClock = new MonotonicClock(6);
                return new BackendContextFactory(context, wallClock, monotonicClock);
            }
            // Every kind other than 0 lands here, not just 1.
            default: {
                Context context2 = (Context) this.container.instance;
                int version = Integer.valueOf(EventStoreHelper.DB_VERSION);
                return new EventStoreHelper(context2, version, "com.google.android.datatransport.events");
            }
        }
    }
}
