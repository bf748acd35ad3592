/*
 * Links processing stages into a parent chain, each stage holding a lock-free event queue and an
 * int state that is 1 during construction and 2 after it. Attaching climbs the chain to the root,
 * which alone ends in state 4 and enqueues a SenderTask for its delegate. dispatch picks queueing,
 * direct handling or refusal from the state's ScreenStateIndex entry, and forward hands an event
 * to the parent's dispatch.
 */
package app.analytics;

import delegates.TaggedDelegate;
import enums.IntEnums;

import java.util.Objects;
import java.util.concurrent.ConcurrentLinkedQueue;

public abstract class BaseStage extends TaskRunner implements Resolver {
    public final ConcurrentLinkedQueue queue;
    public TaggedDelegate callback;
    public final BaseStage parent;
    public volatile int state;

    public BaseStage(BaseStage parent) {
        super(ExecutorRegistry.getExecutor(ExecutorGroup.CORE), false);
        this.state = 1;
        this.parent = parent;
        this.queue = new ConcurrentLinkedQueue();
        this.state = 2;
    }

    @Override
    public int resolve(ResolveRequest request) {
        Resolver resolver = this.parent;
        if (resolver != null) {
            return resolver.resolve(request);
        }
        // A root stage answers 2 for every request; any other stage returns whatever its parent
        // chain gives.
        return 2;
    }

    public final void attach(TaggedDelegate delegate) {
        this.state = 3;
        this.callback = delegate;
        this.onAttached();
        BaseStage baseStage = this.parent;
        if (baseStage != null) {
            // Each child passes itself, tagged 11, so the parent's callback points back at the
            // child; non-root stages stay in state 3.
            baseStage.attach(new TaggedDelegate(11, this));
        } else {
            if (delegate != null) {
                BaseStage baseStage2 = (BaseStage)delegate.target;
                baseStage2.enqueue(new SenderTask(4, delegate));
            }
            this.state = 4;
        }
    }

    public abstract void handle(Event event);

    public void onAttached() {
    }

    public final int dispatch(Event event) {
        // Entries 3 and 4 queue the event and return 3, entry 5 handles it at once and returns 1,
        // and any other entry returns 2 without taking the event.
        switch (ScreenStateIndex.indexes[IntEnums.ordinal(this.state)]) {
            case 3:
            case 4: {
                this.queue.add(event);
                event.markQueued();
                return 3;
            }
            case 5: {
                this.handle(event);
                return 1;
            }
        }
        return 2;
    }

    public final void forward(Event event) {
        BaseStage baseStage = this.parent;
        if (baseStage != null) {
            int result = baseStage.dispatch(event);
            Objects.toString(baseStage);
            if (result != 1 && result != 2 && result != 3) {
                throw null;
            }
        }
    }
}
