package app.icon.picker;

import androidx.lifecycle.MutableLiveData;

import java.util.ArrayList;
import java.util.Collection;

import common.ViewBindings;
import continuations.ContinuationHandle;
import core.UnitValue;
import functions.Function2;
import runtime.IconPackItem;
import scopes.TaskScope;
import suspend.SuspendBlock;

/**
 * Suspend block that joins the given items with the current mask names list and posts the result.
 */
public final class ListPrepender extends SuspendBlock implements Function2 {
    public final IconPackItem items;
    public final IconEditorFragment host;

    public ListPrepender(IconEditorFragment iconEditorFragment, IconPackItem iconPackItem, ContinuationHandle continuation) {
        super(2, continuation);
        this.host = iconEditorFragment;
        this.items = iconPackItem;
    }

    @Override
    public final ContinuationHandle create(Object object, ContinuationHandle continuation) {
        IconPackItem iconPackItem = this.items;
        ListPrepender listPrepender = new ListPrepender(this.host, iconPackItem, continuation);
        return listPrepender;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        // Runs a fresh copy built by create, not this instance.
        ListPrepender listPrepender = (ListPrepender)this.create((TaskScope)object, (ContinuationHandle)object2);
        UnitValue unitValue = UnitValue.instance;
        listPrepender.invokeSuspend(unitValue);
        return unitValue;
    }

    // puts the new items in front of the current list
    @Override
    public final Object invokeSuspend(Object object) {
        ViewBindings.checkResult(object);
        IconEditorFragment fragment = this.host;
        MutableLiveData maskNames = fragment.getViewModel().maskNames;
        // Copies the items, so the posted list never shares storage with the source.
        ArrayList list = new ArrayList((Collection)this.items.value);
        ArrayList current = (ArrayList)fragment.getViewModel().maskNames.getValue();
        if (current != null) {
            // Inserting the current list at index 0 puts the new items after it. For current [a,
            // b] and items [c], the result is [a, b, c]. A null current list posts the items
            // alone.
            list.addAll(0, (Collection)current);
        }
        // Posts a new list object and leaves the current one unchanged.
        maskNames.postValue(list);
        return UnitValue.instance;
    }
}
