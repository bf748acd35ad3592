/*
 * Creates minimum-priority threads in one shared thread group and names each one after the group
 * and its thread id. For example, a thread with id 42 is named HttpRequestManager:42.
 */
package app.analytics;

import java.util.concurrent.ThreadFactory;

// This is a factory creates HTTP Threads.
public final class HttpThreadFactory implements ThreadFactory {
	public final int priority = Thread.MIN_PRIORITY;
	public final ThreadGroup threadGroup = new ThreadGroup("HttpRequestManager");

	@Override
	public final Thread newThread(Runnable r) {
		Thread t = new Thread(threadGroup, r);
		t.setName(threadGroup.getName() + ":" + t.getId());
		t.setPriority(priority);
		return t;
	}
}
