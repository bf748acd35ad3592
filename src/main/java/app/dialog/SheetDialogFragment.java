/*
 * Base plain-dialog fragment whose window and theme depend on whether it is a
 * ShortcutDialogFragment. onCreate applies the theme from getTheme(), then onCreateDialog clears
 * dimming for other subclasses, makes every dialog window match-parent with system bar backgrounds
 * drawn, and gives shortcut dialogs full-screen translucent-bar flags. onResume sets bar icon
 * appearance from night mode. onViewCreated logs a show event and, for shortcut dialogs, clears
 * fitsSystemWindows over the view tree and, on API 24 and up, adds a bottom overlay from
 * R.layout.nav_bg handed to Insetter's applyInsetter.
 */
package app.dialog;

import app.icon.picker.IconPickerCallback;
import app.icon.picker.ShortcutDialogFragment;
import app.ui.WindowInsetsLambda;
import dev.chrisbanes.insetter.InsetterDslKt;

import androidx.core.view.WindowCompat;

import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import any.box.L.R;

import androidx.core.view.WindowInsetsControllerCompat;

import util.CommonUtils;

import java.util.LinkedList;

import checks.ArgChecks;

import analytics.AnalyticsLogger;

public class SheetDialogFragment extends DialogFragment {

    /**
     * ShortcutDialogFragment always gets R.style.AnySheetDialog. Every other subclass keeps
     * whatever theme the dialog fragment already holds.
     */
    @Override
    public final int getTheme() {
        if (this instanceof ShortcutDialogFragment) {
            return R.style.AnySheetDialog;
        }
        return super.getTheme();
    }

    /**
     * Window flags are set after super.onCreateDialog has built the dialog, so they override what the theme put
     * on the window.
     */
    @Override
    public final Dialog onCreateDialog(Bundle bundle) {
        Dialog dialog = super.onCreateDialog(bundle);
        // Dimming (flag 2) is cleared for every subclass except ShortcutDialogFragment, which
        // keeps whatever dimming its theme gives.
        if (!(this instanceof ShortcutDialogFragment) && dialog.getWindow() != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                window.clearFlags(2);
            }
        }
        if (dialog.getWindow() != null) {
            Window window2 = dialog.getWindow();
            ArgChecks.checkNotNull(window2);
            // For all dialogs the translucent-status flag (67108864) is cleared, the
            // draw-system-bar-backgrounds flag (Integer.MIN_VALUE) added and the window sized
            // match-parent both ways; for ShortcutDialogFragment translucent status is set again
            // below, so that later step wins.
            window2.clearFlags(67108864);
            Window window3 = dialog.getWindow();
            ArgChecks.checkNotNull(window3);
            window3.addFlags(Integer.MIN_VALUE);
            Window window4 = dialog.getWindow();
            ArgChecks.checkNotNull(window4);
            window4.setLayout(-1, -1);
        }
        // Full-screen set for shortcut dialogs: layout-no-limits (512), layout-inset-decor
        // (65536), translucent navigation (134217728) and status (67108864), layout-in-screen
        // (256), match-parent layout, then SYSTEM_UI_FLAG_LAYOUT_STABLE (256) on the decor view.
        if (this instanceof ShortcutDialogFragment) {
            Window window5 = dialog.getWindow();
            if (window5 != null) {
                window5.addFlags(512);
            }
            Window window6 = dialog.getWindow();
            if (window6 != null) {
                window6.addFlags(65536);
            }
            Window window7 = dialog.getWindow();
            if (window7 != null) {
                window7.addFlags(134217728);
            }
            Window window8 = dialog.getWindow();
            if (window8 != null) {
                window8.addFlags(67108864);
            }
            Window window9 = dialog.getWindow();
            if (window9 != null) {
                window9.addFlags(256);
            }
            Window window10 = dialog.getWindow();
            if (window10 != null) {
                window10.setLayout(-1, -1);
            }
            Window window11 = dialog.getWindow();
            if (window11 != null) {
                View decorView = window11.getDecorView();
                if (decorView != null) {
                    decorView.setSystemUiVisibility(256);
                }
            }
        }
        return dialog;
    }

    /**
     * The style is always reset to 0 (STYLE_NORMAL). The theme is replaced only when getTheme() is
     * non-zero, so a zero from getTheme() leaves the current theme in place.
     */
    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        int theme = getTheme();
        // Level 2 is Log.VERBOSE; the message always prints 0 as the style and prints the theme
        // even when it is 0 and setStyle is skipped.
        if (FragmentManager.isLoggingEnabled(2)) {
            Log.d("FragmentManager", "Setting style and theme for DialogFragment " + this + " to " + 0 + ", " + theme);
        }
        if (theme != 0) {
            // setStyle must run here, before onCreateDialog builds the dialog later in the
            // fragment lifecycle, or the theme would not reach the dialog.
            setStyle(0, theme);
        }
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
                // Both controller calls get the same flag, the negation of CommonUtils.isNightMode for this
                // context.
                boolean lightBars = !CommonUtils.isNightMode(requireContext);
                // Applied again on each resume, so a night-mode switch takes effect the next time
                // the dialog resumes.
                controller.setAppearanceLightStatusBars(lightBars);
                controller.setAppearanceLightNavigationBars(lightBars);
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        ArgChecks.checkParameter("view", view);
        super.onViewCreated(view, bundle);
        // Logged for every subclass, before any shortcut-specific view changes.
        AnalyticsLogger.logEvent("fm_show", new IconPickerCallback(12, this));
        boolean isShortcutDialog = this instanceof ShortcutDialogFragment;
        if (isShortcutDialog) {
            Dialog dialog = getDialog();
            if (dialog != null) {
                Window window = dialog.getWindow();
                if (window != null) {
                    View decorView = window.getDecorView();
                    if (decorView != null) {
                        decorView.setFitsSystemWindows(false);
                        // Walk the whole view tree breadth-first and turn off fitsSystemWindows
                        if (decorView instanceof ViewGroup) {
                            ViewGroup viewGroup = (ViewGroup) decorView;
                            // FIFO queue of ViewGroups still to visit; only ViewGroups are added,
                            // so the cast after poll holds, and each child view, leaf or group,
                            // has fitsSystemWindows cleared once.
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
        // isShortcutDialog is the same instanceof check as above. The overlay is added only for
        // ShortcutDialogFragment on API 24 and up.
        if (isShortcutDialog && Build.VERSION.SDK_INT > 23) {
            Dialog dialog2 = getDialog();
            if (dialog2 != null) {
                Window window2 = dialog2.getWindow();
                if (window2 != null) {
                    View decorView2 = window2.getDecorView();
                    if (decorView2 != null) {
                        View rootView = decorView2.getRootView();
                        // The overlay is added only when the decor view's root view is a
                        // FrameLayout; otherwise the dialog gets no overlay.
                        if (rootView != null && (rootView instanceof FrameLayout)) {
                            FrameLayout frameLayout = (FrameLayout) rootView;
                            View inflate = View.inflate(frameLayout.getContext(), R.layout.nav_bg, null);
                            // Width -1 is MATCH_PARENT, height -2 is WRAP_CONTENT and gravity 80
                            // is Gravity.BOTTOM, so the overlay spans the bottom edge at its own
                            // content height.
                            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(-1, -2);
                            layoutParams.gravity = 80;
                            inflate.setLayoutParams(layoutParams);
                            // Added as the last child, so it is drawn above the dialog's existing
                            // content.
                            frameLayout.addView(inflate);
                            View findViewById = inflate.findViewById(R.id.nav_bg);
                            ArgChecks.checkExpression("findViewById(...)", findViewById);
                            InsetterDslKt.applyInsetter(findViewById, new WindowInsetsLambda(21));
                        }
                    }
                }
            }
        }
    }

}
