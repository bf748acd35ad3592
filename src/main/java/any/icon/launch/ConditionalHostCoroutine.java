package any.icon.launch;

import scopes.Scope;

/**
 * Calls proceed on the fragment only when constructed with shouldProceed. The flag and fragment
 * carry into every copy.
 */
public final class ConditionalHostCoroutine extends suspension.SuspendBlock implements functions.PairFunction {
    public final boolean shouldProceed;
    public final AgreementFragment fragment;

    public ConditionalHostCoroutine(boolean shouldProceed, AgreementFragment agreementFragment, coroutine.ResumeHandle completion) {
        super(2, completion);
        this.shouldProceed = shouldProceed;
        this.fragment = agreementFragment;
    }

    @Override
    public final coroutine.ResumeHandle create(Object value, coroutine.ResumeHandle completion) {
        return new ConditionalHostCoroutine(this.shouldProceed, this.fragment, completion);
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        ConditionalHostCoroutine conditionalHostCoroutine = (ConditionalHostCoroutine)create((Scope)value, (coroutine.ResumeHandle)completion);
        core.UnitValue unitValue = core.UnitValue.INSTANCE;
        conditionalHostCoroutine.invokeSuspend(unitValue);
        return unitValue;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        util.ViewBindings.checkResult(result);
        // When false, the block finishes without side effects.
        if (this.shouldProceed) {
            this.fragment.proceed();
        }
        return core.UnitValue.INSTANCE;
    }
}
