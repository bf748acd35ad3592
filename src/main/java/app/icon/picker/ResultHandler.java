/*
 * Applies fragment results sent back to the icon editor and receives the request key and the
 * result bundle. The three color kinds read the current IconState from the view model's iconState
 * and overwrite one color with the bundle's "color" int. They then post that same object to
 * iconChanged so the editor redraws, and clear the stored result for their key. Kind 0 runs after
 * the pattern lock dialog and sets the lock checkbox from whether a lock code now exists.
 */
package app.icon.picker;

import android.content.SharedPreferences;
import android.os.BaseBundle;
import android.os.Bundle;

import any.box.c.databinding.FragmentIconEditorBinding;

import app.core.AppHolder;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import prefs.PrefsStore;
import checks.ArgChecks;
import kotlin.text.StringsKt;

public final class ResultHandler implements Function2 {
    // 0: pattern set, 1: icon color, 2: mask color, other: mask border color
    public final int kind;
    public final IconEditorFragment host;

    public ResultHandler(IconEditorFragment iconEditorFragment, int kind) {
        this.kind = kind;
        this.host = iconEditorFragment;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        Unit unitValue = Unit.INSTANCE;
        IconEditorFragment iconEditorFragment = this.host;
        int kind = this.kind;
        String requestKey = (String)object;
        BaseBundle bundle = (Bundle)object2;
        switch (kind) {
            // Border color, for any kind other than 0, 1 or 2. Bundle.getInt yields 0 when "color"
            // is missing, so a result without that key sets the border color to 0.
            default: {
                ArgChecks.checkParameter("requestKey", (Object)requestKey);
                ArgChecks.checkParameter("bundle", (Object)bundle);
                IconEditorViewModel viewModel = iconEditorFragment.getViewModel();
                IconState iconState = (IconState)viewModel.iconState.getValue();
                ArgChecks.checkParameter("$this$updateIcon", iconState);
                iconState.borderColor = bundle.getInt("color");
                // postValue delivers on the main thread later, so observers see the change after
                // this call returns. The IconState is changed in place rather than copied.
                viewModel.iconChanged.postValue(iconState);
                // Clearing the key drops any result still stored for it, so the same color is not
                // applied again.
                iconEditorFragment.getParentFragmentManager().clearFragmentResult("mack_border");
                return unitValue;
            }
            case 2: {
                ArgChecks.checkParameter("requestKey", (Object)requestKey);
                ArgChecks.checkParameter("bundle", (Object)bundle);
                IconEditorViewModel viewModel = iconEditorFragment.getViewModel();
                IconState iconState = (IconState)viewModel.iconState.getValue();
                ArgChecks.checkParameter("$this$updateIcon", iconState);
                iconState.maskColor = bundle.getInt("color");
                viewModel.iconChanged.postValue(iconState);
                iconEditorFragment.getParentFragmentManager().clearFragmentResult("mask");
                return unitValue;
            }
            case 1: {
                ArgChecks.checkParameter("requestKey", (Object)requestKey);
                ArgChecks.checkParameter("bundle", (Object)bundle);
                IconEditorViewModel viewModel = iconEditorFragment.getViewModel();
                IconState iconState = (IconState)viewModel.iconState.getValue();
                ArgChecks.checkParameter("$this$updateIcon", iconState);
                iconState.color = bundle.getInt("color");
                viewModel.iconChanged.postValue(iconState);
                iconEditorFragment.getParentFragmentManager().clearFragmentResult("icon");
                return unitValue;
            }
            case 0: 
        }
        // Only kind 0 gets here, falling out of its empty case. The key and bundle are checked but
        // not otherwise used.
        ArgChecks.checkParameter("<unused var>", (Object)requestKey);
        ArgChecks.checkParameter("<unused var>", (Object)bundle);
        FragmentIconEditorBinding binding = iconEditorFragment.getBinding();
        SharedPreferences sharedPreferences = PrefsStore.prefs;
        String pattern = AppHolder.getLockCode();
        // A null or whitespace-only code counts as no pattern and leaves the checkbox unchecked.
        boolean hasPattern = !(pattern == null || StringsKt.isBlank(pattern));
        binding.lockCheckBox.setChecked(hasPattern);
        return unitValue;
    }
}
