/*
 * One click listener serving three actions chosen by the constructor argument: 0 does nothing, 1
 * logs "pick_icon" and toggles the editor bottom sheet, and any other value opens the home screen.
 */
package app.ui;

import analytics.AnalyticsLogger;

import android.content.Intent;
import android.view.View;

import any.box.c.R;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public final class ClickActions implements View.OnClickListener {
    public final int action;

    public ClickActions(int action) {
        this.action = action;
    }

    @Override
    public final void onClick(View v) {
        switch (this.action) {
            case 0:
                return;
            case 1:
                AnalyticsLogger.logEvent("pick_icon", null);
                BottomSheetBehavior behavior = BottomSheetBehavior.from(v.getRootView().findViewById(R.id.editor_sheet));
                if (behavior != null) {
                    // State 4 becomes 3 and every other state becomes 4, so repeated taps
                    // alternate between the two.
                    behavior.setState(behavior.getState() == 4 ? 3 : 4);
                    return;
                }
                return;
            default:
                // An Intent with action MAIN and category HOME resolves to the device's home
                // screen.
                Intent intent = new Intent("android.intent.action.MAIN");
                intent.addCategory("android.intent.category.HOME");
                intent.setFlags(268435456);
                v.getContext().startActivity(intent);
                return;
        }
    }
}
