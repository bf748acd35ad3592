/*
 * Passes every event except session-properties events, which throw a ClassCastException; reset
 * clears a static set of entries.
 */
package app.analytics;

import java.util.HashSet;

import filters.FilterResult;

public final class SessionCache implements EventFilter {
    /**
     * Static, so one reset clears it for every instance.
     */
    public static final HashSet entries = new HashSet();

    @Override
    public final void reset() {
        entries.clear();
    }

    @Override
    public final FilterResult filter(Event event) {
        if (event.getType().equals(EventType.SESSION_PROPERTIES_PARAMS)) {
            // A session-properties payload always fails the type cast here.
            event.source.getClass();
            throw new ClassCastException();
        }
        return EventFilter.PASS;
    }
}
