/*
 * Forwards analytics events to a FileBlockReader in one of two modes, chosen by the kind fixed at
 * construction. In kind 0 the target is a TypedHolder whose second element is a set of names. A
 * matching name is translated to its public form and dispatched with code 2 under the "events"
 * key. In any other kind the target is a TaggedDelegate. Each event with a non-null origin and a
 * non-reserved name is dispatched with code 3, carrying its name, timestamp and params.
 */
package analytics.forward;

import collect.NameSet;

import app.analytics.TypedHolder;
import app.analytics.FileBlockReader;

import events.EventListener;
import events.EventNames;

import android.os.Bundle;

import delegates.TaggedDelegate;

import java.util.HashSet;

public final class EventForwarder implements EventListener {
    public final int kind;
    public final Object target;

    public EventForwarder(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onEvent(long timestampMillis, Bundle params, String origin, String name) {
        Object obj = this.target;
        // Kind 0 forwards only registered event names; other kinds forward every non-reserved event
        switch (this.kind) {
            case 0:
                TypedHolder holder = (TypedHolder) obj;
                HashSet hashSet = (HashSet) holder.second;
                if (hashSet.contains(name)) {
                    Bundle bundle2 = new Bundle();
                    NameSet reserved = EventFilters.reservedEvents;
                    String mapped = EventNames.translate(name, EventNames.internalNames, EventNames.publicNames);
                    // If translate yields null the raw name is sent, so a name with no mapping
                    // still goes out unchanged.
                    if (mapped == null) {
                        mapped = name;
                    }
                    bundle2.putString("events", mapped);
                    ((FileBlockReader) holder.first).dispatch(2, bundle2);
                    return;
                }
                return;
            default:
                // Events with a null origin are dropped without any dispatch.
                if (origin != null) {
                    NameSet reservedNames = EventFilters.reservedEvents;
                    if (reservedNames.contains(name)) {
                        return;
                    }
                    Bundle bundle3 = new Bundle();
                    bundle3.putString("name", name);
                    bundle3.putLong("timestampInMillis", timestampMillis);
                    bundle3.putBundle("params", params);
                    ((FileBlockReader) ((TaggedDelegate) obj).target).dispatch(3, bundle3);
                    return;
                }
                return;
        }
    }
}
