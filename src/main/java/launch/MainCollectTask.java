/*
 * Java form of a suspend block: create makes a fresh instance for each launch, invoke starts it,
 * and invokeSuspend runs the collection, returning the suspended marker while collectAdState
 * waits.
 */
package launch;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import any.icon.ui.MainActivity;

/**
 * Runs in MainActivity's lifecycle scope: follows the ad-free state and rebuilds the options menu
 * whenever it changes (the remove-ads item is shown only while ads are on).
 */
public final class MainCollectTask extends SuspendLambda implements Function2<Object, Object, Object> {

    public final MainActivity activity;
    /**
     * Holds 0 before the collection starts and 1 once it has; a resume with label 1 skips straight
     * to completion.
     */
    private int label;

    public MainCollectTask(MainActivity activity, Continuation completion) {
        super(2, completion);
        this.activity = activity;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new MainCollectTask(activity, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((MainCollectTask) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // On a resume, a failure thrown inside collectAdState comes back here and is rethrown.
        ResultKt.throwOnFailure(result);
        if (label == 0) {
            label = 1;
            // Passing this as the continuation lets collectAdState resume this block when it ends.
            Object collected = MainCollect.collectAdState(activity, this);
            if (collected == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                return collected;
            }
        }
        return Unit.INSTANCE;
    }
}
