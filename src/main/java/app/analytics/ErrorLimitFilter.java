/*
 * Caps analytics errors that are not uncaught between resets, and reports the running count as an
 * ErrorCountFrame on each flush.
 */
package app.analytics;

import filtering.FilterResult;

public final class ErrorLimitFilter implements EventFilter {

    public int errorCount;

    @Override
    public final void reset() {
        this.errorCount = 0;
    }

    @Override
    public final FilterResult filter(Event event) {
        FilterResult result;
        if (event.getType().equals((Object)EventType.FLUSH_FRAME)) {
            int n = this.errorCount;
            ErrorCountFrame errorCountFrame = new ErrorCountFrame(n, 0);
            FrameEntry frameEntry = new FrameEntry(errorCountFrame, 4);
            result = new FilterResult(1, frameEntry, 6);
            return result;
        }
        boolean bl = event.getType().equals((Object)EventType.ANALYTICS_ERROR);
        result = PASS;
        if (!bl) return result;
        // Uncaught errors always pass and are not counted.
        if ("uncaught".equals(((AnalyticsError)event.payload).errorType)) return result;
        // The post-increment lets counts 0 to 49 pass, so the first 50 errors go through, and the
        // 51st and later are dropped while the count keeps rising.
        if (this.errorCount++ < 50) return result;
        return DROP;
    }
}
