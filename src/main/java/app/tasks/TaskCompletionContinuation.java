/*
 * Chains tasks: r runs once a task finishes and copies its success value or its exception into the
 * stored completion source, then returns null. Both mode branches carry out the same steps, so the
 * mode value does not change what happens.
 */
package app.tasks;

import Y4.a_2;
import Y4.i_2;
import Y4.j_2;

import java.util.Objects;

/** Forwards a finished task's result or exception to a completion source. */
public final class TaskCompletionContinuation implements a_2 {
    public final int mode;
    public final j_2 completionSource;

    public TaskCompletionContinuation(j_2 completionSource, int mode) {
        this.mode = mode;
        this.completionSource = completionSource;
    }

    @Override
    public final Object r(i_2 task) {
        switch (this.mode) {
            case 0:
                {
                    j_2 taskCompletionSource = this.completionSource;
                    // Only h() counts as success; every other state, cancellation included, goes
                    // to the exception path.
                    if (task.h()) {
                        taskCompletionSource.c(task.f());
                    } else {
                        Exception e = task.e();
                        // If e() returns null, this throws NullPointerException, and the
                        // completion source is left untouched.
                        Objects.requireNonNull(e);
                        taskCompletionSource.b(e);
                    }
                    return null;
                }
            default:
                {
                    j_2 taskCompletionSource = this.completionSource;
                    if (task.h()) {
                        taskCompletionSource.c(task.f());
                    } else {
                        Exception e = task.e();
                        Objects.requireNonNull(e);
                        taskCompletionSource.b(e);
                    }
                    return null;
                }
        }
    }
}
