/*
 * Filter that keeps no state, so reset does nothing; it passes every event whose type is not
 * ORIGIN_ATTRIBUTE and runs PayloadChecks on origin payloads.
 */
package app.analytics;

import filtering.FilterResult;
import support.PayloadChecks;

import java.util.HashSet;

public final class OriginFilter implements EventFilter {

    static {
        new HashSet();
    }

    @Override
    public final void reset() {
    }

    @Override
    public final FilterResult filter(Event event) {
        if (!event.getType().equals((Object)EventType.ORIGIN_ATTRIBUTE)) return PASS;
        PayloadChecks.check(event.payload);
        throw null;
    }
}
