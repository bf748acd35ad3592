package app.icon.picker;

import bindings.ViewBindings;
import continuation.Resumable;
import functions.Function2;
import jobs.Scope;
import suspension.SuspendBlock;
import values.UnitValue;

// Applies a history icon to the shared icon model.
public final class UpdateIconSuspend extends SuspendBlock implements Function2 {

    public final IconHistoryAdapter adapter;
    public final HistoryIcon item;
    public UpdateIconSuspend(IconHistoryAdapter adapter, HistoryIcon item, Resumable completion) {
        super(2, completion);
        this.adapter = adapter;
        this.item = item;
    }

    /**
     * Copies the history entry's icon and tint flag into the current state object in place, then
     * reposts that same object.
     */
    public final Object invokeSuspend(Object obj) {
        ViewBindings.throwOnFailure(obj);
        IconModel icon = adapter.iconModel;

        {
            IconState state = (IconState)icon.iconState.getValue();

            state.setIconLabel(item.icon);
            // The history tint flag maps to locked, the same flag font picks set to true.
            state.locked = item.tint;
            icon.iconChanged.postValue(state);
        }

        return UnitValue.instance;
    }

    public final Resumable create(Object type, Resumable completion) {
        IconHistoryAdapter adapter = this.adapter;
        HistoryIcon item = this.item;
        return new UpdateIconSuspend(adapter, item, completion);
    }

    /**
     * Builds a fresh block bound to the given completion and runs it once with Unit as the resumed
     * result.
     */
    public final Object invoke(Object type, Object obj) {
        return ((UpdateIconSuspend)this.create((Scope)type, (Resumable)obj)).invokeSuspend(UnitValue.instance);
    }
}
