/*
 * Base bottom-sheet dialog fragment that adjusts its dialog window per subclass. onCreateDialog
 * attaches a SheetShowListener, clears window dimming unless keepsDimBehind() is true, and, when
 * isFullScreen() is true, sets layout and translucent-bar window flags so content can extend under
 * the system bars. onResume sets status and navigation bar icon appearance from the night-mode
 * setting. onViewCreated logs a show event and, for full-screen sheets, turns off
 * fitsSystemWindows across the dialog's view tree so no view pads itself for those bars.
 */
package app.dialog;

import app.ui.PatternLockFragment;
import app.icon.picker.IconPickerCallback;
import colorpicker.ColorPickerFragment;

import androidx.core.view.WindowCompat;

import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

import any.box.L.R;

import util.CommonUtils;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.LinkedList;

import checks.ArgChecks;

import analytics.AnalyticsLogger;

import androidx.core.view.WindowInsetsControllerCompat;

public class ExpandableSheetFragment extends BottomSheetDialogFragment {

    /**
     * Only PatternLockFragment keeps FLAG_DIM_BEHIND; onCreateDialog clears it for all other subclasses.
     */
    public boolean keepsDimBehind() {
        return this instanceof PatternLockFragment;
    }

    /**
     * True only for instances of ColorPickerFragment or its subclasses; both onCreateDialog and
     * onViewCreated branch on it, so the window flags and the view-tree changes stay paired.
     */
    public boolean isFullScreen() {
        return this instanceof ColorPickerFragment;
    }

    /**
     * Always returns the dialog fragment's theme, with no per-subclass theme.
     */
    @Override
    public final int getTheme() {
        return super.getTheme();
    }

    @Override
    public Dialog onCreateDialog(Bundle bundle) {
        // super.onCreateDialog must return a BottomSheetDialog, or the cast throws ClassCastException before
        // any flag is set.
        Dialog i = super.onCreateDialog(bundle);
        ((BottomSheetDialog) i).setOnShowListener(new SheetShowListener(this, (BottomSheetDialog) i));
        if (!keepsDimBehind() && i.getWindow() != null) {
            Window window = i.getWindow();
            if (window != null) {
                window.clearFlags(2);
            }
        }
        // Flags 512, 65536, 134217728, 67108864 and 256 are the window's layout-no-limits,
        // layout-inset-decor, translucent-navigation, translucent-status and layout-in-screen
        // flags; with the match-parent layout below they let the sheet cover the whole screen,
        // under the bars.
        if (isFullScreen()) {
            Window window2 = i.getWindow();
            if (window2 != null) {
                window2.addFlags(512);
            }
            Window window3 = i.getWindow();
            if (window3 != null) {
                window3.addFlags(65536);
            }
            Window window4 = i.getWindow();
            if (window4 != null) {
                window4.addFlags(134217728);
            }
            Window window5 = i.getWindow();
            if (window5 != null) {
                window5.addFlags(67108864);
            }
            Window window6 = i.getWindow();
            if (window6 != null) {
                window6.addFlags(256);
            }
            Window window7 = i.getWindow();
            if (window7 != null) {
                window7.setLayout(-1, -1);
            }
            Window window8 = i.getWindow();
            if (window8 != null) {
                View decorView = window8.getDecorView();
                if (decorView != null) {
                    // 256 here is SYSTEM_UI_FLAG_LAYOUT_STABLE, which keeps the insets reported to
                    // views steady while the bars show or hide.
                    decorView.setSystemUiVisibility(256);
                }
            }
        }
        return i;
    }

    /**
     * Returns -1 in this class; the method is not final, so a subclass can supply its own value.
     */
    public int getPreferredHeight() {
        return -1;
    }

    @Override
    public void onResume() {
        super.onResume();
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                View decorView = window.getDecorView();
                // Pick the insets controller implementation for the running API level
                WindowInsetsControllerCompat controller;
                // All four branches make the same WindowCompat.getInsetsController call, so the
                // controller obtained does not vary by API level.
                int i = Build.VERSION.SDK_INT;
                if (i >= 30) {
                    controller = WindowCompat.getInsetsController(window, decorView);
                } else if (i >= 26) {
                    controller = WindowCompat.getInsetsController(window, decorView);
                } else if (i >= 23) {
                    controller = WindowCompat.getInsetsController(window, decorView);
                } else {
                    controller = WindowCompat.getInsetsController(window, decorView);
                }
                Context requireContext = requireContext();
                ArgChecks.checkExpression("requireContext(...)", requireContext);
                // Both controller calls get the same flag, the negation of CommonUtils.isNightMode.
                boolean lightBars = !CommonUtils.isNightMode(requireContext);
                // Runs on every resume, so a day/night change is picked up the next time the sheet
                // resumes; in night mode lightBars is false and the bars get light icons suited to
                // a dark background.
                controller.setAppearanceLightStatusBars(lightBars);
                controller.setAppearanceLightNavigationBars(lightBars);
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        ArgChecks.checkParameter("view", view);
        super.onViewCreated(view, bundle);
        // Logged on every view creation, before the full-screen branch, with this fragment passed
        // to IconPickerCallback.
        AnalyticsLogger.logEvent("fm_show", new IconPickerCallback(14, this));
        if (isFullScreen()) {
            Dialog dialog = getDialog();
            View findViewById = dialog != null ? dialog.findViewById(R.id.container) : null;
            // The cast accepts null, so a missing container is skipped by the check below, but a
            // container of another view type throws ClassCastException.
            FrameLayout frameLayout = (FrameLayout) findViewById;
            if (frameLayout != null) {
                frameLayout.setFitsSystemWindows(false);
            }
            Dialog dialog2 = getDialog();
            if (dialog2 != null) {
                Window window = dialog2.getWindow();
                if (window != null) {
                    View decorView = window.getDecorView();
                    if (decorView != null) {
                        decorView.setFitsSystemWindows(false);
                        // Walk the whole view tree breadth-first and turn off fitsSystemWindows
                        if (decorView instanceof ViewGroup) {
                            ViewGroup viewGroup = (ViewGroup) decorView;
                            // LinkedList serves as a FIFO queue: add appends a ViewGroup and poll
                            // takes the oldest, so views are reached level by level, each once
                            // since the hierarchy is a tree.
                            LinkedList linkedList = new LinkedList();
                            linkedList.add(viewGroup);
                            while (!linkedList.isEmpty()) {
                                ViewGroup viewGroup2 = (ViewGroup) linkedList.poll();
                                if (viewGroup2 != null) {
                                    int childCount = viewGroup2.getChildCount();
                                    for (int i = 0; i < childCount; i++) {
                                        View childAt = viewGroup2.getChildAt(i);
                                        ArgChecks.checkExpression("getChildAt(index)", childAt);
                                        childAt.setFitsSystemWindows(false);
                                        // Only ViewGroups are queued, which keeps the ViewGroup
                                        // cast after poll valid; leaf views are handled right here
                                        // and never queued.
                                        if (childAt instanceof ViewGroup) {
                                            linkedList.add(childAt);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

}
