/*
 * A continuation frame for a suspended call to the collector's emit. On resume it records the
 * result, sets the sign bit of label and calls emit again with itself and a null value.
 */
package any.icon.launch;

import app.flow.SuspendingCollector;

public final class EmitContinuation extends suspension.SuspendFrame {

    public Object result;
    public int label;
    public final SuspendingCollector collector;

    public EmitContinuation(SuspendingCollector suspendingCollector, coroutine.ResumeHandle completion) {
        super(completion);
        collector = suspendingCollector;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // OR with Integer.MIN_VALUE sets only the sign bit, so the other bits of label keep their
        // value.
        label |= Integer.MIN_VALUE;
        return collector.emit(null, this);
    }
}
