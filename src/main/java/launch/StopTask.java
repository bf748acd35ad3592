/*
 * A suspend block, run when the main screen stops, that stamps the current wall-clock time into
 * the shared prefs under LAST_STOP; it never suspends and finishes in one pass.
 */
package launch;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import any.icon.ui.MainActivity;
import prefs.PrefsStore;

/** Runs when the main screen stops: records when it was last left (the rate-app prompt reads it). */
public final class StopTask extends SuspendLambda implements Function2<Object, Object, Object> {

    /** Time in ms at which the main screen was last left. */
    public static final String LAST_STOP = "main_last_stop";

    public final MainActivity activity;

    public StopTask(MainActivity activity, Continuation completion) {
        super(2, completion);
        this.activity = activity;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // Makes a fresh instance for each launch, carrying over only the activity.
        return new StopTask(activity, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((StopTask) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        // apply updates the in-memory prefs at once and writes the file in the background, so this
        // call returns without waiting on disk.
        PrefsStore.prefs.edit().putLong(LAST_STOP, System.currentTimeMillis()).apply();
        return Unit.INSTANCE;
    }
}
