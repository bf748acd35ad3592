/*
 * Queues one analytics event as a background task. It caps the event's parameters, stamps a
 * sequence number from a shared counter and builds an EventRecord. It hands that record to the
 * SenderCore singleton and then, in most cases, flushes the logs.
 */
package app.analytics;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.atomic.AtomicInteger;

import app.strings.StringUtils;

public final class EventLogTask extends SafeRunnable {
	public final String eventName;
	public final HashMap params;
	public final boolean urgent;
	public final boolean persistent;
	public final long timestampMillis;
	public final long durationMillis;

	public EventLogTask(String str, HashMap hashMap, boolean z, boolean z2, long j, long j2) {
		this.eventName = str;
		this.params = hashMap;
		this.urgent = z;
		this.persistent = z2;
		this.timestampMillis = j;
		this.durationMillis = j2;
	}

	@Override
	public final void safeRun() {
		String eventName = this.eventName;
		HashMap params = this.params;
		boolean urgent = this.urgent;
		boolean persistent = this.persistent;
		long timestampMillis = this.timestampMillis;
		long durationMillis = this.durationMillis;
		AtomicInteger counter = QueuedEvent.counter;
		HashMap overflowParams;
		// Too many parameters: drop them and keep only their count.
		if (params.size() > 10) {
			overflowParams = new HashMap();
			overflowParams.put("fl.parameter.limit.exceeded", String.valueOf(params.size()));
			// Clears the caller's map in place, because params and this.params are the same
			// object, so the isEmpty check further down sees it as empty. For example, 12
			// parameters become an overflow map holding "fl.parameter.limit.exceeded" → "12".
			params.clear();
		} else {
			overflowParams = null;
		}
		String normalizedName = StringUtils.normalize(eventName);
		// The counter is static and shared, so each task gets the next number in order across all
		// tasks.
		int sequence = QueuedEvent.counter.incrementAndGet();
		ArrayList list = new ArrayList();
		String finalName = StringUtils.truncate(StringUtils.normalize(normalizedName));
		HashMap eventParams = EventRecord.copyParameters(params, list);
		// With no overflow this is an empty map rather than null, so the record always gets a map.
		HashMap extraParams = overflowParams != null ? EventRecord.copyParameters(overflowParams, list) : new HashMap();
		EventRecord record = new EventRecord(finalName, sequence, 6, eventParams, extraParams, urgent, persistent, timestampMillis, durationMillis, 0L);
		QueuedEvent queuedEvent = new QueuedEvent(record);
		SenderCore.getInstance().enqueue(queuedEvent);
		// Logs are flushed on every path except one: empty params with both urgent and persistent
		// set returns without flushing.
		if (this.params.isEmpty()) {
			if (this.urgent) {
				if (this.persistent) {
					int i = LogUtil.invalidPayloadCount;
					synchronized (LogUtil.class) {
					}
					return;
				}
				LogUtil.flushLogs();
				return;
			}
			LogUtil.flushLogs();
			return;
		}
		if (this.urgent) {
			if (this.persistent) {
				LogUtil.flushLogs();
				return;
			}
			LogUtil.flushLogs();
			return;
		}
		LogUtil.flushLogs();
	}
}
