/*
 * Fragment that shows the pattern lock screen. onCreateView inflates the layout and builds the
 * binding, and onResume switches the system bars to light appearance. onViewCreated logs the
 * launch, hands the ad frame to the static onLockReady hook, starts LockCoroutine in the lifecycle
 * scope and registers a LockPatternListener. The binding exists only from onCreateView on, so the
 * getter must not be called earlier.
 */
package app.ui;

import analytics.AnalyticsLogger;

import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsControllerCompat;
import androidx.lifecycle.LifecycleOwnerKt;

import any.box.c.R;

import app.dialog.MenuTintFragment;

import any.icon.launch.MultiCaseFunction2;

import checks.ArgChecks;

import com.andrognito.patternlockview.PatternLockView;
import com.google.android.material.card.MaterialCardView;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import util.CommonUtils;

public final class LockFragment extends MenuTintFragment {
    /**
     * Because this field is static, one hook serves every instance; it must be set before
     * onViewCreated runs to be invoked.
     */
    public static MultiCaseFunction2 onLockReady;
    public FragmentLockBinding binding;

    /**
     * Throws through ArgChecks while binding is still null, that is before onCreateView has
     * completed.
     */
    public final FragmentLockBinding getBinding() {
        FragmentLockBinding patternLock = this.binding;
        if (patternLock != null) {
            return patternLock;
        }
        ArgChecks.throwUninitialized("binding");
        throw null;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ArgChecks.checkParameter("inflater", inflater);
        // A null parent with attachToRoot false leaves attaching the view to the fragment
        // framework.
        View inflate = inflater.inflate(R.layout.fragment_lock, null, false);
        // i always holds the id being looked up, so a missing child is reported by the first id
        // not found: ad card, ad frame, app icon, bg, then lock.
        int i = R.id.ad_card;
        MaterialCardView adCard = (MaterialCardView) CommonUtils.findChildViewById(inflate, i);
        if (adCard != null) {
            i = R.id.ad_frame;
            FrameLayout frameLayout = (FrameLayout) CommonUtils.findChildViewById(inflate, i);
            if (frameLayout != null) {
                i = R.id.app_icon;
                AppCompatImageView appCompatImageView = (AppCompatImageView) CommonUtils.findChildViewById(inflate, i);
                if (appCompatImageView != null) {
                    i = R.id.bg;
                    AppCompatImageView appCompatImageView2 = (AppCompatImageView) CommonUtils.findChildViewById(inflate, i);
                    if (appCompatImageView2 != null) {
                        i = R.id.lock;
                        PatternLockView patternLockView = (PatternLockView) CommonUtils.findChildViewById(inflate, i);
                        if (patternLockView != null) {
                            // The inflated root must be a ConstraintLayout, or this cast throws.
                            ConstraintLayout root = (ConstraintLayout) inflate;
                            this.binding = new FragmentLockBinding(root, adCard, frameLayout, appCompatImageView, appCompatImageView2, patternLockView);
                            ArgChecks.checkExpression("let(...)", root);
                            return root;
                        }
                    }
                }
            }
        }
        String resourceName = inflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onResume() {
        super.onResume();
        Window window = requireActivity().getWindow();
        if (window != null) {
            View decorView = window.getDecorView();
            WindowInsetsControllerCompat wic;
            // All four branches make the same call, so the result does not depend on the API
            // level. Light appearance means dark icons and content on both bars.
            if (Build.VERSION.SDK_INT >= 30) {
                wic = WindowCompat.getInsetsController(window, decorView);
            } else if (Build.VERSION.SDK_INT >= 26) {
                wic = WindowCompat.getInsetsController(window, decorView);
            } else if (Build.VERSION.SDK_INT >= 23) {
                wic = WindowCompat.getInsetsController(window, decorView);
            } else {
                wic = WindowCompat.getInsetsController(window, decorView);
            }
            wic.setAppearanceLightStatusBars(true);
            wic.setAppearanceLightNavigationBars(true);
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        ArgChecks.checkParameter("view", view);
        super.onViewCreated(view, savedInstanceState);
        // A click listener with action 0 makes the root clickable, so taps on the background are
        // absorbed without effect.
        view.setOnClickListener(new ClickActions(0));
        AnalyticsLogger.logEvent("shortcut_launch_lock", null);
        MultiCaseFunction2 onLockReady = LockFragment.onLockReady;
        if (onLockReady != null) {
            onLockReady.invoke((FrameLayout) getBinding().adFrame, this);
        }
        // lifecycleScope cancels the coroutine when the fragment's lifecycle is destroyed.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LockCoroutine(this, null));
        ((PatternLockView) getBinding().lockView).addPatternLockListener(new LockPatternListener(this, 0));
    }
}
