/*
 * Continuation frame for BillingManager.acknowledgePurchase: invokeSuspend keeps the resumed value
 * in result and re-enters that method with null as its first argument and this frame as the
 * continuation.
 */
package app.ads2;

import coroutines.ContinuationStep;

public final class StepAContinuation extends ContinuationStep {
    public final BillingManager owner;
    public Object result;
    public int label;

    public StepAContinuation(BillingManager billingManager, ContinuationStep completion) {
        super(completion);
        this.owner = billingManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Flags the frame as resumed before re-entering the suspend function.
        this.label |= Integer.MIN_VALUE;
        return this.owner.acknowledgePurchase(null, this);
    }
}
