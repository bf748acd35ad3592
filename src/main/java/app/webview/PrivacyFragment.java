/*
 * Shows the privacy policy in a web view under a toolbar and progress bar. onCreateView binds the
 * views by ID and fails with the name of the first missing one. onViewCreated then uses that
 * binding to set up the toolbar, load the page and apply insets. It also registers a listener that
 * hides the progress bar when a page finishes. onResume matches the system bar icon shade to the
 * current night mode.
 */
package app.webview;

import app.lanlatec.ActionClickListener;
import app.ui.WindowInsetsLambda;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.Window;
import android.widget.ProgressBar;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.view.WindowCompat;
import androidx.fragment.app.Fragment;

import any.icon.R;
import any.icon.ui.webview.AnyWebView;

import dev.chrisbanes.insetter.InsetterDslKt;

import androidx.core.view.WindowInsetsControllerCompat;

import util.CommonUtils;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

import databinding.PrivacyBinding;

import checks.ArgChecks;

import androidx.viewbinding.ViewBindings;

public final class PrivacyFragment extends Fragment {
    public PrivacyBinding binding;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ArgChecks.checkParameter("inflater", inflater);
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View v = inflater.inflate(R.layout.fragment_privacy, container, false);
        // id of the view currently looked up, reported if it is missing
        int id = R.id.progress;

        // Views are looked up in a fixed order, and id is updated before each lookup, so a failure
        // reports the first one missing.
        ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(v, R.id.progress);

        if (progressBar != null) {
            // The inflated view itself serves as the root of the binding.
            LinearLayoutCompat root = (LinearLayoutCompat) v;

            id = R.id.toolbar;
            MaterialToolbar topAppBar = (MaterialToolbar) ViewBindings.findChildViewById(v, R.id.toolbar);

            if (topAppBar != null) {
                id = R.id.app_bar;

                AppBarLayout appBarLayout = (AppBarLayout) ViewBindings.findChildViewById(v, R.id.app_bar);
                if (appBarLayout != null) {
                    id = R.id.web_view;

                    AnyWebView webView = (AnyWebView) ViewBindings.findChildViewById(v, R.id.web_view);
                    if (webView != null) {
                        this.binding = new PrivacyBinding(root, progressBar, root, topAppBar, appBarLayout, webView, 5);
                        ArgChecks.checkExpression("root", root);
                        return root;
                    }
                }
            }
        }

        // If, for example, the toolbar lookup fails, id still holds R.id.toolbar and the exception
        // names that resource.
        String missingId = v.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Runs on every resume, so the bar appearance is reapplied each time the fragment returns to
     * the foreground. The same lightBars value drives both bars.
     */
    @Override
    public final void onResume() {
        super.onResume();
        Activity holder = requireActivity();
        if (holder == null) return;
        Window window = holder.getWindow();
        // Without a window there are no bars to style, so the method returns early.
        if (window == null) return;
        View decorView = window.getDecorView();

        WindowInsetsControllerCompat controller;
        controller = new WindowInsetsControllerCompat(window, decorView);

        Context context = requireContext();
        ArgChecks.checkExpression("requireContext(...)", context);
        // In day mode lightBars is true, which asks for dark icons on the light status and
        // navigation bars; in night mode the icons stay light.
        boolean lightBars = !CommonUtils.isNightMode(context);
        controller.setAppearanceLightStatusBars(lightBars);
        controller.setAppearanceLightNavigationBars(lightBars);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        ArgChecks.checkParameter("view", view);
        super.onViewCreated(view, savedInstanceState);

        Activity holder = requireActivity();
        Window win = holder.getWindow();
        ArgChecks.checkNotNull(win);

        // Content now draws behind the system bars. The applyInsetter calls at the end pad the app
        // bar and root to compensate, and they rely on this.
        WindowCompat.setDecorFitsSystemWindows(win, false);

        // The binding is re-read and null-checked before each use; it is set only in onCreateView,
        // which must have completed first.
        PrivacyBinding binding = this.binding;

        if (binding == null) {
            ArgChecks.throwUninitialized("binding");
            throw null;
        }

        ((MaterialToolbar) binding.toolbar).setNavigationIcon(R.drawable.ic_back);
        PrivacyBinding binding2 = this.binding;

        if (binding2 == null) {
            ArgChecks.throwUninitialized("binding");
            throw null;
        }

        ActionClickListener clickListener = new ActionClickListener(2, this);
        ((MaterialToolbar) binding2.toolbar).setNavigationOnClickListener(clickListener);
        PrivacyBinding binding3 = this.binding;
        if (binding3 == null) {
            ArgChecks.throwUninitialized("binding");
            throw null;
        }

        String title = getString(R.string.privacy_policy);
        ((MaterialToolbar) binding3.toolbar).setTitle(title);
        PrivacyBinding binding4 = this.binding;
        if (binding4 == null) {
            ArgChecks.throwUninitialized("binding");
            throw null;
        }

        ((AnyWebView) binding4.webView).loadUrl("https://docs.example/policy");
        PrivacyBinding binding5 = this.binding;
        if (binding5 == null) {
            ArgChecks.throwUninitialized("binding");
            throw null;
        }

        AnyWebView webView = (AnyWebView) binding5.webView;
        ViewParent parent = webView.getParent();
        // Asks the web view's parent not to intercept touch events, leaving gestures on the page
        // to the web view.
        parent.requestDisallowInterceptTouchEvent(true);

        SwitchInvoker callbackImpl = new SwitchInvoker(1, this);
        // Replaces any earlier static listener with one holding this fragment. When PageLoadClient
        // reports a finished page, selector 1 hides the progress bar.
        PageLoadClient.pageFinishedListener = callbackImpl;
        PrivacyBinding binding6 = this.binding;

        if (binding6 == null) {
            ArgChecks.throwUninitialized("binding");
            throw null;
        }

        AppBarLayout appBarLayout = (AppBarLayout) binding6.appBar;
        WindowInsetsLambda appBarInsets = new WindowInsetsLambda(17);
        InsetterDslKt.applyInsetter(appBarLayout, appBarInsets);

        PrivacyBinding binding7 = this.binding;

        if (binding7 == null) {
            ArgChecks.throwUninitialized("binding");
            throw null;
        }

        LinearLayoutCompat linearCompat = (LinearLayoutCompat) binding7.root;
        ArgChecks.checkExpression("root", linearCompat);
        WindowInsetsLambda rootInsets = new WindowInsetsLambda(18);
        // The root view also takes the inset handling, alongside the app bar.
        InsetterDslKt.applyInsetter(linearCompat, rootInsets);
    }
}
