/*
 * Coroutine body that copies a clicked history icon's icon string and tint flag into the current
 * IconState of the adapter's IconEditorViewModel, then posts that state to iconChanged. create and
 * invoke follow the SuspendLambda pattern: each run builds a fresh instance carrying the same
 * adapter and item.
 */
package app.icon.picker;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;

// Applies a history icon to the shared icon model.
public final class UpdateIconSuspend extends SuspendLambda implements Function2<Object, Object, Object> {

    public final IconHistoryAdapter adapter;
    public final HistoryIcon item;
    public UpdateIconSuspend(IconHistoryAdapter adapter, HistoryIcon item, Continuation completion) {
        super(2, completion);
        this.adapter = adapter;
        this.item = item;
    }

    public final Object invokeSuspend(Object obj) {
        // Rethrows if the coroutine was resumed with a failure, before any state is touched.
        ResultKt.throwOnFailure(obj);
        IconEditorViewModel icon = adapter.iconModel;

        {
            IconState state = (IconState)icon.iconState.getValue();

            state.setIcon(item.icon);
            // The history tint flag maps to tintable, the same flag font picks set to true.
            state.tintable = item.tint;
            // postValue is used because this body may run off the main thread; observers receive
            // the update on the main thread.
            icon.iconChanged.postValue(state);
        }

        return Unit.INSTANCE;
    }

    public final Continuation create(Object type, Continuation completion) {
        IconHistoryAdapter adapter = this.adapter;
        HistoryIcon item = this.item;
        return new UpdateIconSuspend(adapter, item, completion);
    }

    public final Object invoke(Object type, Object obj) {
        return ((UpdateIconSuspend)this.create((CoroutineScope)type, (Continuation)obj)).invokeSuspend(Unit.INSTANCE);
    }
}
