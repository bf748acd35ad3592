package app.icon.picker;

import androidx.lifecycle.MutableLiveData;

import java.util.ArrayList;
import java.util.Collection;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Ref;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.jvm.internal.SuspendLambda;

/**
 * Suspend block that joins the given items with the current history list and sets the result.
 */
public final class ListPrepender extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Ref.ObjectRef items;
    public final IconEditorFragment host;

    public ListPrepender(IconEditorFragment iconEditorFragment, Ref.ObjectRef iconPackItem, Continuation continuation) {
        super(2, continuation);
        this.host = iconEditorFragment;
        this.items = iconPackItem;
    }

    @Override
    public final Continuation create(Object object, Continuation continuation) {
        Ref.ObjectRef iconPackItem = this.items;
        ListPrepender listPrepender = new ListPrepender(this.host, iconPackItem, continuation);
        return listPrepender;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        // Runs a fresh copy built by create, not this instance.
        ListPrepender listPrepender = (ListPrepender)this.create((CoroutineScope)object, (Continuation)object2);
        Unit unitValue = Unit.INSTANCE;
        listPrepender.invokeSuspend(unitValue);
        return unitValue;
    }

    // puts the new items in front of the current list
    @Override
    public final Object invokeSuspend(Object object) {
        ResultKt.throwOnFailure(object);
        IconEditorFragment fragment = this.host;
        MutableLiveData historyData = fragment.getViewModel().history;
        // Copies the items, so the list that is set never shares storage with the source.
        ArrayList list = new ArrayList((Collection)this.items.element);
        ArrayList current = (ArrayList)fragment.getViewModel().history.getValue();
        if (current != null) {
            // Inserting the current list at index 0 puts the new items after it. For current [a,
            // b] and items [c], the result is [a, b, c]. A null current list sets the items
            // alone.
            list.addAll(0, (Collection)current);
        }
        // Sets a new list object and leaves the current one unchanged.
        historyData.setValue(list);
        return Unit.INSTANCE;
    }
}
