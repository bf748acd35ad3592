/*
 * Resumes a topics query by storing the value passed to invokeSuspend in label and passing itself,
 * with the adapter, to EventTask.getTopics.
 */
package topics;

import continuations.ContinuationImpl;

import coroutines.Continuation;

public final class TopicsContinuation extends ContinuationImpl {
    public final EventTask adapter;
    public EventTask fetcher;
    public int result;
    public Object label;

    public TopicsContinuation(EventTask adapter, Continuation completion) {
        super(completion);
        this.adapter = adapter;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.label = result;
        // Sets the sign bit and keeps the other bits, so 1 becomes 0x80000001.
        this.result |= Integer.MIN_VALUE;
        return EventTask.getTopics(adapter, null, this);
    }
}
