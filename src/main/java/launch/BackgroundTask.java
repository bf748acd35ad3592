package launch;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import app.core.AppHolder;
import sync.AppSync;

/** MainActivity's one-shot start work on the IO dispatcher: fills the installed-app table. */
public final class BackgroundTask extends SuspendLambda implements Function2<Object, Object, Object> {

    public BackgroundTask(int arity, Continuation completion) {
        super(arity, completion);
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new BackgroundTask(2, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((BackgroundTask) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        AppSync.INSTANCE.syncInstalledApps(AppHolder.getContext());
        return Unit.INSTANCE;
    }
}
