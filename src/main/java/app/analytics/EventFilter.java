/*
 * Contract for event filters: filter returns a FilterResult, usually one of the shared constants
 * below, and reset clears any state the filter keeps.
 */
package app.analytics;

import filtering.FilterResult;

public interface EventFilter {
    FilterResult PASS = new FilterResult(1, null, 6);
    FilterResult LIMIT_REACHED = new FilterResult(2, null, 6);
    FilterResult INVALID_NAME = new FilterResult(3, null, 6);
    FilterResult SAMPLE_LIMIT = new FilterResult(4, null, 6);
    FilterResult SKIP = new FilterResult(5, null, 6);
    FilterResult NOT_SAMPLED = new FilterResult(6, null, 6);
    FilterResult DROP = new FilterResult(8, null, 6);

    void reset();

    FilterResult filter(Event event);
}
