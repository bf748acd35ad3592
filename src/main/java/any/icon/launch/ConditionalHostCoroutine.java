/*
 * A coroutine body that calls the agreement fragment's proceed only when the flag given at
 * construction is true. create copies the flag and the fragment into a new instance for each run
 * and ignores the scope argument. invoke runs that instance's body at once and returns Unit.
 */
package any.icon.launch;

import kotlinx.coroutines.CoroutineScope;

public final class ConditionalHostCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    /**
     * Fixed at construction; when it is false the coroutine finishes without touching the
     * fragment.
     */
    public final boolean shouldProceed;
    public final AgreementFragment fragment;

    public ConditionalHostCoroutine(boolean shouldProceed, AgreementFragment agreementFragment, kotlin.coroutines.Continuation completion) {
        super(2, completion);
        this.shouldProceed = shouldProceed;
        this.fragment = agreementFragment;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation completion) {
        return new ConditionalHostCoroutine(this.shouldProceed, this.fragment, completion);
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        ConditionalHostCoroutine conditionalHostCoroutine = (ConditionalHostCoroutine)create((CoroutineScope)value, (kotlin.coroutines.Continuation)completion);
        kotlin.Unit unitValue = kotlin.Unit.INSTANCE;
        conditionalHostCoroutine.invokeSuspend(unitValue);
        return unitValue;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows a failure passed in on resume before any work is done.
        kotlin.ResultKt.throwOnFailure(result);
        if (this.shouldProceed) {
            this.fragment.proceed();
        }
        return kotlin.Unit.INSTANCE;
    }
}
