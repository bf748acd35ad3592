package app.analytics;

/**
 * An instance of Future that can be submitted to the {@link TaskQueue}. 
 * {@link #done} notifies the queue when the task has finished.
 */
public final class QueuedFutureTask extends TaskFuture {
	public QueuedFutureTask(TaskQueue q, Runnable task) {
		super(q, task);
	}

	@Override
	public final void done() {
		// Lets the queue clear its active task and hand over the next pending one.
		queue.onTaskDone(this);
	}

}
