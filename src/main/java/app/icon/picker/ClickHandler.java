/*
 * Handles clicks on the icon editor's buttons and picks the action by kind. Kinds 1 to 3 open a
 * ColorPickerFragment seeded with the current icon, mask or border color. Kind 4 opens an
 * IconStyleDialog for the current icon, kind 0 opens the pattern lock dialog, and any other kind
 * drives the lock checkbox. Every dialog is shown on the host's parent fragment manager. The
 * request codes put in the color pickers' arguments match the keys that ResultHandler clears after
 * it applies a color.
 */
package app.icon.picker;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.CompoundButton;

import androidx.fragment.app.FragmentKt;
import androidx.fragment.app.FragmentManager;

import any.box.c.R;


import analytics.AnalyticsLogger;
import app.ui.PatternLockFragment;
import colorpicker.ColorPickerFragment;
import app.core.AppHolder;
import prefs.PrefsStore;
import checks.ArgChecks;
import toast.ToastHelper;
import ui.iconstyle.IconStyleDialog;

public final class ClickHandler implements View.OnClickListener {
    // selects which editor button this handler serves
    public final int kind;
    /**
     * Editor fragment that supplies the view model, binding, strings and fragment manager used by
     * every branch.
     */
    public final IconEditorFragment host;

    public ClickHandler(IconEditorFragment iconEditorFragment, int kind) {
        this.kind = kind;
        this.host = iconEditorFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            // Lock toggle. With no lock code stored, the user must first create a pattern, so a
            // toast and the pattern dialog appear and the checkbox is left alone. ResultHandler
            // kind 0 later sets the checkbox from whether a non-blank code exists.
            default: {
                SharedPreferences sharedPreferences = PrefsStore.prefs;
                String pattern = AppHolder.getLockCode();
                if (pattern == null) {
                    Handler handler = ToastHelper.handler;
                    ToastHelper.show(this.host.getString(R.string.please_init_pattern));
                    PatternLockFragment patternLockFragment = new PatternLockFragment();
                    FragmentManager fragmentManager = this.host.getParentFragmentManager();
                    patternLockFragment.show(fragmentManager, "s");
                    ResultHandler resultHandler = new ResultHandler(this.host, 0);
                    // Registered on the dialog under the "result" key, so ResultHandler kind 0
                    // runs when that dialog publishes its result.
                    FragmentKt.setFragmentResultListener(patternLockFragment, "result", resultHandler);
                }
                if (pattern == null) return;
                CompoundButton checkBox = this.host.getBinding().lockCheckBox;
                // With a code already stored, a click just flips the current checked state.
                checkBox.setChecked(!checkBox.isChecked());
                return;
            }
            case 4: {
                // Reads iconChanged, the value the editor displays. If nothing has been posted
                // yet, the click is ignored and no event is logged.
                IconState iconState = (IconState)this.host.getViewModel().iconChanged.getValue();
                if (iconState == null) return;
                AnalyticsLogger.logEvent("create_style_click", null);
                FragmentManager fragmentManager = this.host.getParentFragmentManager();
                ArgChecks.checkExpression("getParentFragmentManager(...)", fragmentManager);
                String icon = iconState.icon;
                boolean tint = iconState.tintable;
                int[] positions = (int[])this.host.getViewModel().iconBottomLeft.getValue();
                // Only the second element of iconBottomLeft is sent, as the height argument, so
                // [40, 900] gives 900. With no positions yet, it falls back to 0.
                int height = positions != null ? positions[1] : 0;
                ArgChecks.checkParameter("icon", icon);
                IconStyleDialog iconStyleDialog = new IconStyleDialog();
                Bundle bundle = new Bundle();
                bundle.putString("icon", icon);
                bundle.putBoolean("tint", tint);
                bundle.putString("request_code", "110");
                bundle.putInt("height", height);
                iconStyleDialog.setArguments(bundle);
                iconStyleDialog.show(fragmentManager, "");
                return;
            }
            case 3: {
                // Border color. Unlike kind 4 there is no early return: a null iconChanged value
                // goes to ArgChecks.checkNotNull instead. "mack_border" is the same key that
                // ResultHandler clears.
                IconEditorFragment fragment = this.host;
                FragmentManager fragmentManager = fragment.getParentFragmentManager();
                ArgChecks.checkExpression("getParentFragmentManager(...)", fragmentManager);
                Object value = fragment.getViewModel().iconChanged.getValue();
                ArgChecks.checkNotNull(value);
                int color = ((IconState)value).borderColor;
                ColorPickerFragment colorPicker = new ColorPickerFragment();
                Bundle bundle = new Bundle();
                bundle.putInt("color", color);
                bundle.putString("request_code", "mack_border");
                colorPicker.setArguments(bundle);
                colorPicker.show(fragmentManager, "");
                return;
            }
            case 2: {
                // Same flow as kind 3, using the mask color and the "mask" request code.
                IconEditorFragment fragment = this.host;
                FragmentManager fragmentManager = fragment.getParentFragmentManager();
                ArgChecks.checkExpression("getParentFragmentManager(...)", fragmentManager);
                Object value = fragment.getViewModel().iconChanged.getValue();
                ArgChecks.checkNotNull(value);
                int color = ((IconState)value).maskColor;
                ColorPickerFragment colorPicker = new ColorPickerFragment();
                Bundle bundle = new Bundle();
                bundle.putInt("color", color);
                bundle.putString("request_code", "mask");
                colorPicker.setArguments(bundle);
                colorPicker.show(fragmentManager, "");
                return;
            }
            case 1: {
                // Same flow again, using the icon color and the "icon" request code.
                IconEditorFragment fragment = this.host;
                FragmentManager fragmentManager = fragment.getParentFragmentManager();
                ArgChecks.checkExpression("getParentFragmentManager(...)", fragmentManager);
                Object value = fragment.getViewModel().iconChanged.getValue();
                ArgChecks.checkNotNull(value);
                int color = ((IconState)value).color;
                ColorPickerFragment colorPicker = new ColorPickerFragment();
                Bundle bundle = new Bundle();
                bundle.putInt("color", color);
                bundle.putString("request_code", "icon");
                colorPicker.setArguments(bundle);
                colorPicker.show(fragmentManager, "");
                return;
            }
            case 0: 
        }
        // Only kind 0 reaches this point, because its empty case leaves the switch. Unlike the
        // lock toggle, no result listener is attached to this dialog.
        PatternLockFragment patternLockFragment = new PatternLockFragment();
        FragmentManager fragmentManager = this.host.getParentFragmentManager();
        patternLockFragment.show(fragmentManager, "s");
    }
}
