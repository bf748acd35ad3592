/*
 * Continuation for a suspending emit call on an A7.f_2 collector: resuming stores the result and
 * calls emit again with itself as the continuation.
 */
package app.iconpack;

public final class EmitContinuation extends g7.c_2 {
    public Object result;
    public int label;
    public final A7.f_2 this$0;

    public EmitContinuation(A7.f_2 collector, e7.c_2 completion) {
        super(completion);
        this.this$0 = collector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit of label is set before emit is called again, which is the flag the state
        // machine reads to tell a resume from a fresh call.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.emit(null, this);
    }
}
