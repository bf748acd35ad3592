/*
 * A coroutine body that starts a StartupJob for the captured shortcut router activity in
 * GlobalScope and then returns at once. create makes a fresh instance bound to the same activity
 * and ignores the scope argument. invoke runs that instance's body immediately and returns Unit.
 * Because the job is launched in GlobalScope, it is not a child of the scope the body runs in, and
 * cancelling that scope does not cancel it.
 */
package any.icon.launch;

import any.icon.ui.ShortcutRouterActivity;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.GlobalScope;

public final class OwnerLaunchCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {

    public final ShortcutRouterActivity activity;

    public OwnerLaunchCoroutine(ShortcutRouterActivity shortcutRouterActivity, Continuation completion) {
        super(2, completion);
        activity = shortcutRouterActivity;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new OwnerLaunchCoroutine(activity, completion);
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        OwnerLaunchCoroutine coroutine = (OwnerLaunchCoroutine) create((CoroutineScope) value, (Continuation) completion);
        kotlin.Unit unitValue = kotlin.Unit.INSTANCE;
        coroutine.invokeSuspend(unitValue);
        return unitValue;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
        CoroutineScope target = GlobalScope.INSTANCE;
        // With an empty extra context the job uses GlobalScope's default dispatcher, and
        // CoroutineStart.DEFAULT schedules it right away instead of waiting for a start call.
        BuildersKt.launch(target, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new StartupJob(activity));
        return kotlin.Unit.INSTANCE;
    }
}
