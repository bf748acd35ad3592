/*
 * Filters ANALYTICS_EVENT payloads by id and name, keeping five sets until reset. Events whose
 * kind is not 2 are capped at 1000 pending ids. Kind 2 events need a non-empty name and are capped
 * at 1000 session ids and 500 distinct names. On FLUSH_FRAME it reports the number of ids seen and
 * whether none were dropped.
 */
package app.analytics;

import android.text.TextUtils;

import filtering.FilterResult;

import java.util.HashSet;

public final class EventSampler implements EventFilter {

    public final HashSet seenIds = new HashSet();
    public final HashSet droppedIds = new HashSet();
    public final HashSet names = new HashSet();
    public final HashSet sessionIds = new HashSet();
    public final HashSet pendingIds = new HashSet();

    @Override
    public final void reset() {
        this.seenIds.clear();
        this.droppedIds.clear();
        this.names.clear();
        this.sessionIds.clear();
        this.pendingIds.clear();
    }

    @Override
    public final FilterResult filter(Event event) {
        FilterResult result;
        if (event.getType().equals((Object)EventType.FLUSH_FRAME)) {
            int n4 = this.seenIds.size();
            boolean bl = this.droppedIds.isEmpty();
            EventCountFrame eventCountFrame = new EventCountFrame(n4, bl);
            FrameEntry frameEntry = new FrameEntry(eventCountFrame, 1);
            result = new FilterResult(1, frameEntry, 6);
            return result;
        }
        boolean bl2 = event.getType().equals((Object)EventType.ANALYTICS_EVENT);
        result = PASS;
        if (!bl2) return result;
        AnalyticsEvent analyticsEvent = (AnalyticsEvent)event.payload;
        String name = analyticsEvent.name;
        int id = analyticsEvent.id;
        // Each event id is recorded here before any check, so seenIds counts dropped events too.
        this.seenIds.add(id);
        int kind = analyticsEvent.kind;
        boolean timedEnd = analyticsEvent.timedEnd;
        boolean timed = analyticsEvent.timed;
        if (kind != 2) {
            // A timed start, meaning timed but not an end, bypasses the 1000 cap, as it does for
            // session ids below.
            if (this.pendingIds.size() >= 1000 && (!timed || timedEnd)) {
                this.droppedIds.add(id);
                return SKIP;
            }
            this.pendingIds.add(id);
            return result;
        }
        if (TextUtils.isEmpty(name)) {
            this.droppedIds.add(id);
            return INVALID_NAME;
        }
        // a timed event that is not an end is only kept for an id already known
        boolean mustBeKnown = timed && !timedEnd;
        if (mustBeKnown && !this.sessionIds.contains(id)) {
            this.droppedIds.add(id);
            return NOT_SAMPLED;
        }
        if (this.sessionIds.size() >= 1000 && (!timed || timedEnd)) {
            this.droppedIds.add(id);
            return SAMPLE_LIMIT;
        }
        // A name already present passes even at the cap: with 500 names stored, a known name is
        // kept but a new one returns LIMIT_REACHED.
        if (!this.names.contains(name) && this.names.size() >= 500) {
            this.droppedIds.add(id);
            return LIMIT_REACHED;
        }
        this.names.add(name);
        this.sessionIds.add(id);
        return result;
    }
}
