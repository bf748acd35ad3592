/*
 * Continuation frame for BillingManager.querySkuDetails: invokeSuspend keeps the resumed value in
 * result and re-enters that method with this frame as its only argument; holder and owner both
 * reference a BillingManager.
 */
package app.ads2;

import coroutines.ContinuationStep;

public final class StepBContinuation extends ContinuationStep {
    public BillingManager holder;
    public final BillingManager owner;
    public Object result;
    public int label;

    public StepBContinuation(BillingManager billingManager, ContinuationStep completion) {
        super(completion);
        this.owner = billingManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Flags the frame as resumed before re-entering the suspend function.
        this.label |= Integer.MIN_VALUE;
        return this.owner.querySkuDetails(this);
    }
}
