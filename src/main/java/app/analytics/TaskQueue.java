package app.analytics;

import java.util.LinkedList;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Future;

/**
 * {@link TaskQueue} (or queue) holds pending {@link TaskFuture}s and hands them over
 * for execution, by default to its parent {@link ThreadPoolTaskQueue}.
 * When {@code fifoOrdered} is set, every pending task is handed over at once;
 * otherwise only one task of the queue is active at a time.
 */

public abstract class TaskQueue {
	// Pending executions, both directly submitted and backed by a queue
	public final LinkedList<TaskFuture> pending;

	// Sentinel task inserted in queues to introduce a wait.
	public static final QueueRunnable sentinelTask = new QueueRunnable(0);

	// Active future being executed (if anything is executing)
	public TaskFuture activeTask;

	// Parent queue and whether or not to respect sequence.
	public final ThreadPoolTaskQueue parentQueue;
	public final boolean fifoOrdered, parentSerial;

	// Creates a queue with the given parent. If a parent is provided,
	// its parentSerial setting is taken over.
	public TaskQueue(ThreadPoolTaskQueue parentQueue, boolean fifoOrdered) {
		// Without a parent parentSerial is false; a parent passes on its parentSerial, never its
		// fifoOrdered.
		boolean parentFifo = parentQueue != null && parentQueue.parentSerial;

		this.parentQueue = parentQueue;
		this.fifoOrdered = fifoOrdered;
		this.parentSerial = parentFifo;
		this.pending = new LinkedList<TaskFuture>();
	}

	// Hands pending tasks to executeTask(): all of them when fifoOrdered is set,
	// otherwise a single one while no task is active.
	public final synchronized void drainPending() {
		if (fifoOrdered) {
			while (pending.size() > 0) {
				TaskFuture task = pending.remove();

				// Skip tasks that have already been run.
				if (!task.isDone()) {
					// If the task could not be executed, put it back.
					activeTask = task;
					if (!executeTask(task)) {
						activeTask = null;
						pending.addFirst(task);
						// Stop here so later tasks cannot overtake the refused one.
						return;
					}
				}
			}
		} else if (activeTask == null && pending.size() > 0) {
			TaskFuture task = pending.remove();
			// A task already done is dropped, and nothing else starts until the next drain.
			if (!task.isDone()) {
				activeTask = task;
				if (!executeTask(task)) {
					activeTask = null;
					pending.addFirst(task);
				}
			}
		}
	}

	// Called when a task is done - clears the active task and calls
	// drainPending().
	public final void onTaskDone(TaskFuture previousTask) {
		synchronized(this) {
			// Only the matching task clears the slot, so a late completion cannot free a slot a
			// newer task holds.
			if (activeTask == previousTask) activeTask = null;
		}
		// Called outside the block; drainPending takes the lock itself.
		drainPending();
	}

	/**
	 * Executes the given task by submitting it to the parent queue, if there is one.
	 */
	public boolean executeTask(TaskFuture task) {
		if (parentQueue != null)
			parentQueue.submit(task);
		// Returns true with or without a parent; ThreadPoolTaskQueue overrides this to run tasks
		// on its executor.
		return true;
	}

	/**
	 * {@link #submit} submits a {@link Runnable} task to the queue.
	 * Returns the Future for this task.
	 */
	public Future submit(Runnable task) {
		TaskFuture f;
		// A TaskFuture is queued as is; any other Runnable is wrapped so its completion calls
		// onTaskDone.
		if (task instanceof TaskFuture) {
			f = (TaskFuture) task;
		} else {
			f = new QueuedFutureTask(this, task);
		}

		synchronized (this) {
			pending.add(f);
			drainPending();
		}
		return f;
	}


	/**
	 * Queues a sentinel task and blocks until it has run, then runs the given task
	 * on the calling thread unless {@link #tryExecuteInline} handles it, and finally
	 * releases the queue.
	 */
	public void executeAndWait(EventTask task) {

		TaskFuture cur = new TaskFuture(this, sentinelTask);
		synchronized (this) {
			pending.add(cur);
			drainPending();
		}

		// Walks the parent chain when serial execution is inherited.
		if (parentSerial) {
			TaskQueue prior = this.parentQueue;
			while (prior != null) {
				prior = prior.parentQueue;
			}
		}

		// Block until the future has been executed.
		while (!cur.isDone()) {
			try {
				cur.get();
			} catch (CancellationException e) {
				// A cancelled sentinel ends the wait, and the given task is then never run.
				throw e;
			} catch (Exception e) {
				// Keep waiting until the sentinel is done.
			}
		}

		// Run the task here unless a subclass executes it inline.
		if (!this.tryExecuteInline(task))
			this.runDirectly(task);

		// Frees the slot the sentinel held so the next pending task can start.
		onTaskDone(cur);
	}

	// executes the given task directly.
	public final void runDirectly(Runnable task) {
		// Walks the parent chain before running the task.
		TaskQueue prior = this.parentQueue;
		while (prior != null) {
			prior = prior.parentQueue;
		}
		task.run();
	}

	/**
	 * Subclasses return true when they ran the task themselves, which skips runDirectly.
	 */
	public boolean tryExecuteInline(Runnable task) {
		return false;
	}


}
