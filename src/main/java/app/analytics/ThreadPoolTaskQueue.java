package app.analytics;

import java.util.Timer;
import java.util.concurrent.ThreadPoolExecutor;

public final class ThreadPoolTaskQueue extends ThreadPoolQueue {
	public ThreadPoolTaskQueue(ThreadPoolTaskQueue parentQueue, boolean fifoOrdered) {
		super(parentQueue, fifoOrdered);
	}

	// Starts the global daemon timer thread.
	static {
		new Timer("ExecutorQueue Global Timer", true);
	}

	/**
	 * Must be set before the first non-inline task, or execute throws and the task goes back to
	 * pending.
	 */
	public ThreadPoolExecutor executor;

	@Override
	public final synchronized boolean executeTask(TaskFuture f) {
		try {
			// Inline tasks run on the calling thread, all others on the pool.
			if (f.isInline())
				f.run();
			else
				executor.execute(f);
			return true;
		} catch (Exception e) {
			return false;
		}
	}
}
