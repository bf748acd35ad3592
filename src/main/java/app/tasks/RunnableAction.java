/*
 * Adapts a Runnable to Action, so each call to run() passes straight to it.
 */
package app.tasks;

public final class RunnableAction extends Action {
    public final Runnable runnable;

    public RunnableAction(Runnable runnable) {
        this.runnable = runnable;
    }

    @Override
    public final void run() {
        this.runnable.run();
    }
}
