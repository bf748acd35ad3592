package app.ui;

import analytics.Analytics;

import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleOwnerKt;

import any.box.c.R;

import app.dialog.MenuTintFragment;

import binding.PrivacyBinding;

import any.icon.launch.MultiCaseFunction2;

import checks.ArgChecks;

import com.andrognito.patternlockview.PatternLockView;
import com.google.android.material.card.MaterialCardView;

import coroutines.CoroutineLauncher;

import helpers.Helpers;

import systembars.SystemBarsController;

import windowcompat.WindowControllerApi23;
import windowcompat.WindowControllerApi26;
import windowcompat.WindowControllerApi30;

/**
 * Lock screen fragment. binding is set in onCreateView and must be read through getBinding.
 */
public final class LockFragment extends MenuTintFragment {
    /**
     * Static hook, invoked on each view creation with the ad frame and this fragment. When it is
     * null, the call is skipped. Being static, it outlives any single fragment instance.
     */
    public static MultiCaseFunction2 onLockReady;
    public PrivacyBinding binding;

    /**
     * Throws if called before onCreateView has assigned binding.
     */
    public final PrivacyBinding getBinding() {
        PrivacyBinding patternLock = this.binding;
        if (patternLock != null) {
            return patternLock;
        }
        ArgChecks.throwUninitialized("binding");
        throw null;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        PrivacyBinding privacyBinding;
        ArgChecks.checkParameter("inflater", inflater);
        // Inflated with no parent, so the root's own layout_ attributes are not applied.
        View inflate = inflater.inflate(R.layout.fragment_lock, null, false);
        // i always holds the id of the last lookup, so the exception names the first required view
        // that was not found.
        int i = R.id.ad_card;
        MaterialCardView adCard = (MaterialCardView) Helpers.findChildViewById(inflate, i);
        if (adCard != null) {
            i = R.id.ad_frame;
            FrameLayout frameLayout = (FrameLayout) Helpers.findChildViewById(inflate, i);
            if (frameLayout != null) {
                i = R.id.app_icon;
                AppCompatImageView appCompatImageView = (AppCompatImageView) Helpers.findChildViewById(inflate, i);
                if (appCompatImageView != null) {
                    i = R.id.bg;
                    AppCompatImageView appCompatImageView2 = (AppCompatImageView) Helpers.findChildViewById(inflate, i);
                    if (appCompatImageView2 != null) {
                        i = R.id.lock;
                        PatternLockView patternLockView = (PatternLockView) Helpers.findChildViewById(inflate, i);
                        if (patternLockView != null) {
                            ConstraintLayout root = (ConstraintLayout) inflate;
                            privacyBinding = new PrivacyBinding(root, adCard, frameLayout, appCompatImageView, appCompatImageView2, patternLockView, 6);
                            this.binding = privacyBinding;
                            ArgChecks.checkNotNullValue("let(...)", root);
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
        // requireActivity throws if the fragment is not attached.
        Window window = requireActivity().getWindow();
        if (window != null) {
            View decorView = window.getDecorView();
            SystemBarsController wic;
            // The window controller is chosen by API level, and each one gets light status and
            // navigation bars.
            if (Build.VERSION.SDK_INT >= 30) {
                wic = new WindowControllerApi30(window);
            } else if (Build.VERSION.SDK_INT >= 26) {
                wic = new WindowControllerApi26(window, decorView);
            } else if (Build.VERSION.SDK_INT >= 23) {
                wic = new WindowControllerApi23(window, decorView);
            } else {
                wic = new WindowControllerApi30(window, decorView);
            }
            wic.setLightStatusBars(true);
            wic.setLightNavigationBars(true);
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        ArgChecks.checkParameter("view", view);
        super.onViewCreated(view, savedInstanceState);
        // A do-nothing listener makes the root clickable, so taps on it are consumed there.
        view.setOnClickListener(new ClickActions(0));
        Analytics.logEvent("shortcut_launch_lock", null);
        MultiCaseFunction2 onLockReady = LockFragment.onLockReady;
        if (onLockReady != null) {
            onLockReady.invoke((FrameLayout) getBinding().adFrame, this);
        }
        // Runs in the lifecycle scope, so the coroutine is cancelled when the fragment's lifecycle
        // is destroyed.
        CoroutineLauncher.launch(LifecycleOwnerKt.getLifecycleScope(this), null, new LockCoroutine(this, null), 3);
        ((PatternLockView) getBinding().lockView).G.add(new FragmentSlot(this, 0));
    }
}
