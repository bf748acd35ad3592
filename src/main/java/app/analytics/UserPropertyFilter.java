/*
 * Filters events: a user-property event checks its payload for null and then throws
 * ClassCastException, while every other event passes. reset empties entries.
 */
package app.analytics;

import java.util.HashSet;

import app.filter.FilterResult;

public final class UserPropertyFilter implements EventFilter {
	public final HashSet entries = new HashSet();

	@Override
	public final void reset() {
		this.entries.clear();
	}

	@Override
	public final FilterResult filter(Event event) {
		if (event.getType().equals(EventType.USER_PROPERTY)) {
			event.payload.getClass();
			throw new ClassCastException();
		}
		return EventFilter.PASS;
	}
}
