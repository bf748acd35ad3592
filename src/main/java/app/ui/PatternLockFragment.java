package app.ui;

import windowinsets.WindowControllerApi23;
import windowinsets.WindowControllerApi26;
import windowinsets.WindowControllerApi30;

import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import any.box.c.R;

import app.dialog.ExpandableSheetFragment;
import app.util2.AppUtils;

import systembars.SystemBarAppearance;

import com.andrognito.patternlockview.PatternLockView;
import com.google.android.gms.internal.ads.ViewBindingRecord;
import com.google.android.gms.internal.measurement.ThemeChecks;
import com.google.android.material.button.MaterialButton;

import views.ViewBindings;

import checks.ArgChecks;

/**
 * Full-screen sheet holding a pattern lock view, two buttons and a text label; input starts empty
 * and stage starts at START.
 */
public final class PatternLockFragment extends ExpandableSheetFragment {
    public ViewBindingRecord binding;
    public String input = "";
    public LockStage stage = LockStage.START;

    @Override
    public final boolean isFullScreen() {
        return true;
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        ArgChecks.checkParameter("inflater", layoutInflater);
        View inflate = layoutInflater.inflate(R.layout.fragment_pattern_lock, viewGroup, false);
        // i always holds the ID being looked up, so the exception at the end names the first
        // required view that is absent.
        int i = R.id.button_0;
        MaterialButton materialButton = (MaterialButton) ViewBindings.findChildViewById(inflate, i);
        if (materialButton != null) {
            i = R.id.button_1;
            MaterialButton materialButton2 = (MaterialButton) ViewBindings.findChildViewById(inflate, i);
            if (materialButton2 != null) {
                i = R.id.pattern_lock_view;
                PatternLockView patternLockView = (PatternLockView) ViewBindings.findChildViewById(inflate, i);
                if (patternLockView != null) {
                    i = R.id.text;
                    TextView textView = (TextView) ViewBindings.findChildViewById(inflate, i);
                    if (textView != null) {
                        // The inflated root must itself be a LinearLayout, since it is cast
                        // directly and used as the binding root.
                        LinearLayout linearLayout = (LinearLayout) inflate;
                        this.binding = new ViewBindingRecord(linearLayout, materialButton, materialButton2, patternLockView, textView, 19);
                        ArgChecks.checkValue("let(...)", linearLayout);
                        return linearLayout;
                    }
                }
            }
        }
        // Reached only when one of the four required child views is missing from the layout.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override
    public final void onResume() {
        SystemBarAppearance controller;
        super.onResume();
        // Before the sheet shows a dialog, or when it has no window, bar appearance is left
        // unchanged.
        Dialog dialog = super.dialog;
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                View decorView = window.getDecorView();
                // The controller is chosen by SDK level: 30 and up, 26 to 29, 23 to 25, and
                // anything lower falls to the last branch.
                if (Build.VERSION.SDK_INT >= 30) {
                    controller = new WindowControllerApi30(window);
                } else if (Build.VERSION.SDK_INT >= 26) {
                    controller = new WindowControllerApi26(window, decorView);
                } else if (Build.VERSION.SDK_INT >= 23) {
                    controller = new WindowControllerApi23(window, decorView);
                } else {
                    controller = new WindowControllerApi30(window, decorView);
                }
                Context requireContext = requireContext();
                ArgChecks.checkValue("requireContext(...)", requireContext);
                // Light bar appearance only outside night mode
                boolean lightBars = !ThemeChecks.isNightMode(requireContext);
                controller.setLightStatusBars(lightBars);
                controller.setLightNavigationBars(lightBars);
            }
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        ArgChecks.checkParameter("view", view);
        super.onViewCreated(view, bundle);
        // Insets are applied before the click and pattern listeners are attached.
        AppUtils.applyInsets(view, new WindowInsetsLambda(2));
        ((MaterialButton) getBinding().second).setOnClickListener(new LockButtonListener(this, 0));
        ((MaterialButton) getBinding().third).setOnClickListener(new LockButtonListener(this, 1));
        ((PatternLockView) getBinding().fourth).mPatternListeners.add(new FragmentSlot(this, 1));
    }

    /**
     * The binding is set only in onCreateView; earlier or failed calls go to throwUninitialized,
     * and throw null keeps the method from returning.
     */
    public final ViewBindingRecord getBinding() {
        ViewBindingRecord fb = this.binding;
        if (fb != null) {
            return fb;
        }
        ArgChecks.throwUninitialized("binding");
        throw null;
    }
}
