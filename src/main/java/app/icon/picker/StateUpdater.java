/*
 * Observer callbacks that push view-model data into the icon editor's views, with the work chosen
 * by kind. Kind 0 shows an IconState: it tints the three color swatches, selects and scrolls to
 * its mask, sets the three sliders and moves the icon to the front of the history. Kind 1 copies a
 * new history list into the history adapter. Any other kind launches a LoadSuggestionsCoroutine
 * for a CreateBean. Kinds 0 and 1 need the fragment's adapters to exist first.
 */
package app.icon.picker;

import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.MutableLiveData;

import any.box.c.databinding.FragmentIconEditorBinding;

import java.util.ArrayList;
import java.util.Collection;

import bean.CreateBean;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import checks.ArgChecks;
import tint.ImageTint;

public final class StateUpdater implements Function1 {
    // 0: shows an icon state in the editor, 1: refreshes the history list, other: loads a created style
    public final int kind;
    public final IconEditorFragment host;

    public StateUpdater(IconEditorFragment iconEditorFragment, int kind) {
        this.kind = kind;
        this.host = iconEditorFragment;
    }

    @Override
    public final Object invoke(Object object) {
        switch (this.kind) {
            default: {
                CreateBean createBean = (CreateBean)object;
                IconEditorFragment iconEditorFragment = this.host;
                LifecycleCoroutineScope lifecycleCoroutineScope = LifecycleOwnerKt.getLifecycleScope((LifecycleOwner)iconEditorFragment);
                LoadSuggestionsCoroutine loadSuggestions = new LoadSuggestionsCoroutine(createBean, iconEditorFragment);
                // launchWhenResumed runs the block only while the fragment's lifecycle is at least
                // resumed and suspends it otherwise.
                lifecycleCoroutineScope.launchWhenResumed((scope, continuation) -> loadSuggestions.run(continuation));
                return Unit.INSTANCE;
            }
            case 1: {
                ArrayList arrayList = (ArrayList)object;
                IconHistoryAdapter iconHistoryAdapter = this.host.historyAdapter;
                if (iconHistoryAdapter != null) {
                    ArgChecks.checkNotNull(arrayList);
                    ArrayList items = iconHistoryAdapter.items;
                    // The adapter's own list is cleared and refilled rather than replaced, so the
                    // adapter keeps its reference. notifyDataSetChanged then redraws every row.
                    items.clear();
                    items.addAll((Collection)arrayList);
                    iconHistoryAdapter.notifyDataSetChanged();
                    return Unit.INSTANCE;
                }
                ArgChecks.throwUninitialized("historyAdapter");
                throw null;
            }
            case 0: 
        }
        IconState iconState = (IconState)object;
        IconEditorFragment iconEditorFragment = this.host;
        ImageTint.applyTint(iconEditorFragment.getBinding().iconColor, iconState.color);
        ImageTint.applyTint(iconEditorFragment.getBinding().maskColor, iconState.maskColor);
        ImageTint.applyTint(iconEditorFragment.getBinding().maskBorderColor, iconState.borderColor);
        FragmentIconEditorBinding maskBinding = iconEditorFragment.getBinding();
        MaskAdapter maskAdapter = iconEditorFragment.maskAdapter;
        Object existing = null;
        if (maskAdapter != null) {
            String maskId = iconState.maskName;
            ArgChecks.checkParameter("maskId", (Object)maskId);
            maskAdapter.selectedMask = maskId;
            maskAdapter.notifyDataSetChanged();
            // position of the selected mask, or 0 when it is not listed
            int index = 0;
            int position = 0;
            for (Object mask : MaskCatalog.masks) {
                // index turns negative only after an int overflow, past Integer.MAX_VALUE entries.
                if (index < 0) {
                    CollectionsKt.throwIndexOverflow();
                    throw null;
                }
                if (maskId.equals(((Pair)mask).getFirst())) {
                    position = index;
                    break;
                }
                ++index;
            }
            // A mask missing from MaskCatalog.masks scrolls to position 0. For masks [a, b, c] and
            // maskId "b", the position is 1.
            maskBinding.maskList.scrollToPosition(position);
            FragmentIconEditorBinding binding = iconEditorFragment.getBinding();
            float maskScale = iconState.maskScale;
            float percent = 100.0f;
            // Stored fractions are shown as percentages, the inverse of SliderListener, so a
            // maskScale of 0.5 sets the slider to 50. These programmatic setValue calls report
            // fromUser false, so SliderListener ignores them.
            binding.maskSlider.setValue(maskScale * percent);
            binding = iconEditorFragment.getBinding();
            binding.borderSlider.setValue(iconState.borderSize * percent);
            binding = iconEditorFragment.getBinding();
            binding.iconScale.setValue(iconState.scale * percent);
            IconEditorViewModel iconEditorViewModel = iconEditorFragment.getViewModel();
            HistoryIcon historyIcon = new HistoryIcon(iconState.icon, iconState.tintable);
            MutableLiveData historyData = iconEditorViewModel.history;
            ArrayList history = (ArrayList)historyData.getValue();
            // A null history stays null, so the icon is not recorded until a list exists.
            if (history != null) {
                for (Object item : history) {
                    // Entries match by icon only, so an entry with the same icon but a different
                    // tintable flag is still replaced.
                    if (!ArgChecks.areEqual(((HistoryIcon)item).icon, historyIcon.icon)) continue;
                    existing = item;
                    break;
                }
                // moves the icon to the front of the history
                history.remove((HistoryIcon)existing);
                history.add(0, historyIcon);
                // Sets the same list instance after changing it in place.
                historyData.setValue(history);
            }
            return Unit.INSTANCE;
        }
        ArgChecks.throwUninitialized("maskAdapter");
        throw null;
    }
}
