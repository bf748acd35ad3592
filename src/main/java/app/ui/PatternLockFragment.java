/*
 * Shows a pattern lock view in a full-screen expandable sheet, with two buttons and a text label.
 * onCreateView inflates the layout and stores its views in binding. onViewCreated then applies
 * window insets and attaches a listener to each button and to the pattern view. Each listener
 * receives this fragment, so the listeners can reach input and stage, which start as an empty
 * string and LockStage.START. onResume picks light or dark system bars to match the current night
 * mode.
 */
package app.ui;

import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsControllerCompat;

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
import dev.chrisbanes.insetter.InsetterDslKt;

import com.andrognito.patternlockview.PatternLockView;
import com.google.android.material.button.MaterialButton;

import util.CommonUtils;

import checks.ArgChecks;

public final class PatternLockFragment extends ExpandableSheetFragment {
    /**
     * Null until onCreateView succeeds; any use before then goes through getBinding and fails.
     */
    public FragmentPatternLockBinding binding;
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
        // i always holds the id currently being looked up, so the exception below can name the
        // view that was missing.
        int i = R.id.button_0;
        MaterialButton materialButton = (MaterialButton) CommonUtils.findChildViewById(inflate, i);
        if (materialButton != null) {
            i = R.id.button_1;
            MaterialButton materialButton2 = (MaterialButton) CommonUtils.findChildViewById(inflate, i);
            if (materialButton2 != null) {
                i = R.id.pattern_lock_view;
                PatternLockView patternLockView = (PatternLockView) CommonUtils.findChildViewById(inflate, i);
                if (patternLockView != null) {
                    i = R.id.text;
                    TextView textView = (TextView) CommonUtils.findChildViewById(inflate, i);
                    if (textView != null) {
                        // The layout's root must itself be a LinearLayout, since it is cast
                        // directly and returned as the fragment view.
                        LinearLayout linearLayout = (LinearLayout) inflate;
                        this.binding = new FragmentPatternLockBinding(linearLayout, materialButton, materialButton2, patternLockView, textView);
                        ArgChecks.checkExpression("let(...)", linearLayout);
                        return linearLayout;
                    }
                }
            }
        }
        // Reached only when a lookup returned null. For example, if pattern_lock_view is absent, i
        // still holds R.id.pattern_lock_view and its resource name appears in the message.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override
    public final void onResume() {
        WindowInsetsControllerCompat controller;
        super.onResume();
        Dialog dialog = getDialog();
        // With no dialog or no window, the bar appearance is left untouched.
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                View decorView = window.getDecorView();
                if (Build.VERSION.SDK_INT >= 30) {
                    controller = WindowCompat.getInsetsController(window, decorView);
                } else if (Build.VERSION.SDK_INT >= 26) {
                    controller = WindowCompat.getInsetsController(window, decorView);
                } else if (Build.VERSION.SDK_INT >= 23) {
                    controller = WindowCompat.getInsetsController(window, decorView);
                } else {
                    controller = WindowCompat.getInsetsController(window, decorView);
                }
                Context requireContext = requireContext();
                ArgChecks.checkExpression("requireContext(...)", requireContext);
                // Light bar appearance only outside night mode
                boolean lightBars = !CommonUtils.isNightMode(requireContext);
                // Status and navigation bars get the same setting so both match the sheet's theme.
                controller.setAppearanceLightStatusBars(lightBars);
                controller.setAppearanceLightNavigationBars(lightBars);
            }
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        ArgChecks.checkParameter("view", view);
        super.onViewCreated(view, bundle);
        // Runs after super.onViewCreated and relies on binding already set by onCreateView,
        // because getBinding throws otherwise.
        InsetterDslKt.applyInsetter(view, new WindowInsetsLambda(2));
        ((MaterialButton) getBinding().cancelButton).setOnClickListener(new LockButtonListener(this, 0));
        ((MaterialButton) getBinding().confirmButton).setOnClickListener(new LockButtonListener(this, 1));
        ((PatternLockView) getBinding().patternView).addPatternLockListener(new LockPatternListener(this, 1));
    }

    /**
     * Returns the binding created in onCreateView and fails if called before the view exists.
     */
    public final FragmentPatternLockBinding getBinding() {
        FragmentPatternLockBinding fb = this.binding;
        if (fb != null) {
            return fb;
        }
        ArgChecks.throwUninitialized("binding");
        // Gives the method a terminating path for the compiler; if throwUninitialized returned
        // normally, throwing null raises a NullPointerException here.
        throw null;
    }
}
