/*
 * A suspend block that makes one blocking sync call and then finishes; it does no thread switching
 * itself, so the caller's dispatcher decides where the database work runs.
 */
package sync;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import app.core.AppHolder;

/** Brings the installed-app table up to date; MainActivity runs it on the IO dispatcher at start and at each resume. */
public final class SyncTask extends SuspendLambda implements Function2<Object, Object, Object> {

    public SyncTask(int arity, Continuation completion) {
        super(arity, completion);
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // Every launch gets a fresh instance with arity 2, whatever arity the original was given.
        return new SyncTask(2, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((SyncTask) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        // Blocks until the table is reconciled; concurrent runs queue on AppSync's lock.
        AppSync.INSTANCE.syncInstalledApps(AppHolder.getContext());
        return Unit.INSTANCE;
    }
}
