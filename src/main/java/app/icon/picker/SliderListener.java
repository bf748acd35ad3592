/*
 * Each change made by the user is divided by 100 before it is stored, so slider positions are
 * percentages of the stored fractions. The IconState is read from the view model's iconState,
 * changed in place and posted to iconChanged.
 */
package app.icon.picker;

import checks.ArgChecks;
import com.google.android.material.slider.Slider;

/**
 * Writes slider changes back into the icon state. The kind value picks the field: icon scale,
 * mask scale or border size.
 */
public final class SliderListener implements Slider.OnChangeListener {
    // 0: icon scale, 1: mask scale, other: border size
    public final int kind;
    public final IconEditorFragment host;

    public SliderListener(IconEditorFragment iconEditorFragment, int kind) {
        this.kind = kind;
        this.host = iconEditorFragment;
    }

    @Override
    public final void onValueChange(Slider slider, float value, boolean fromUser) {
        switch (this.kind) {
            default: {
                // Changes with fromUser false are ignored. StateUpdater sets these sliders from
                // the state with setValue, and without this check that would post the same state
                // straight back.
                if (!fromUser) return;
                IconEditorViewModel iconEditorViewModel = this.host.getViewModel();
                IconState iconState = (IconState)iconEditorViewModel.iconState.getValue();
                ArgChecks.checkParameter("$this$updateIcon", iconState);
                iconState.borderSize = value / 100.0f;
                iconEditorViewModel.iconChanged.postValue(iconState);
                return;
            }
            case 1: {
                if (!fromUser) return;
                IconEditorViewModel iconEditorViewModel = this.host.getViewModel();
                IconState iconState = (IconState)iconEditorViewModel.iconState.getValue();
                ArgChecks.checkParameter("$this$updateIcon", iconState);
                iconState.maskScale = value / 100.0f;
                iconEditorViewModel.iconChanged.postValue(iconState);
                return;
            }
            case 0: 
        }
        if (!fromUser) return;
        IconEditorViewModel iconEditorViewModel = this.host.getViewModel();
        IconState iconState = (IconState)iconEditorViewModel.iconState.getValue();
        ArgChecks.checkParameter("$this$updateIcon", iconState);
        // A slider at 75 stores 0.75. StateUpdater multiplies by 100 again when it shows the
        // state.
        iconState.scale = value / 100.0f;
        iconEditorViewModel.iconChanged.postValue(iconState);
    }
}
