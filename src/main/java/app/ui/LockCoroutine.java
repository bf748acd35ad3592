package app.ui;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

/**
 * Set-up step of the lock screen, run in LockFragment's lifecycle scope. Showing the shortcut's
 * icon and background (BitmapLoader, EmojiCounter) belongs to the lock logic that is not written
 * yet, so for now it completes at once.
 */
public final class LockCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final LockFragment fragment;

    public LockCoroutine(LockFragment fragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = fragment;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new LockCoroutine(this.fragment, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((LockCoroutine) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
        return Unit.INSTANCE;
    }
}
