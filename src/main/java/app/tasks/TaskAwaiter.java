/*
 * Blocks the caller until a task finishes, then returns its result or turns its outcome into an
 * exception. A latch released by a continuation on a dedicated executor does the waiting, so the
 * release never needs the waiting thread itself.
 */
package app.tasks;

import callbacks.LatchReleaser;

import Y4.p_2;

import android.os.Looper;

import java.util.concurrent.CancellationException;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public abstract class TaskAwaiter {
    public static final ExecutorService continuationExecutor = ExecutorFactory.create("awaitEvenIfOnMainThread task continuation executor");

    public static Object await(p_2 task) throws InterruptedException, TimeoutException {
        CountDownLatch countDownLatch = new CountDownLatch(1);
        task.j(continuationExecutor, new LatchReleaser(6, countDownLatch));
        // On the main thread the wait is bounded.
        if (Looper.getMainLooper() == Looper.myLooper()) {
            // This wait returns after 4 seconds even when the latch is not released, and the
            // checks below then throw TimeoutException if the task is still unfinished.
            countDownLatch.await(4L, TimeUnit.SECONDS);
        } else {
            countDownLatch.await();
        }
        // The checks run in this order: success, then cancellation, then failure; any other state
        // means the wait ended before the task finished.
        if (task.h()) {
            return task.f();
        }
        if (task.d) {
            throw new CancellationException("Task is already canceled");
        }
        if (task.g()) {
            throw new IllegalStateException(task.e());
        }
        throw new TimeoutException();
    }
}
