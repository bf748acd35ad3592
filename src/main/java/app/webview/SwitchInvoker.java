/*
 * Adapts page-finished events, a WebView and URL pair, to two targets chosen by the selector.
 * Selector 0 forwards the event to the captured web view's own callback. Any other selector hides
 * the captured fragment's progress bar. Both branches return Unit.
 */
package app.webview;

import kotlin.Unit;

import android.webkit.WebView;
import android.widget.ProgressBar;

import any.icon.ui.webview.AnyWebView;

import databinding.PrivacyBinding;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

import kotlin.jvm.functions.Function2;

import checks.ArgChecks;



/**
 * One Function2 whose behaviour is chosen by selector. captured holds what that branch reads: an
 * AnyWebView (0) or a PrivacyFragment (any other selector).
 */
public final class SwitchInvoker implements Function2 {
    public final int selector;
    public final Object captured;

    public SwitchInvoker(int selector, Object captured) {
        this.selector = selector;
        this.captured = captured;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        switch (this.selector) {
            case 0: {
                // Arguments must be a WebView and a String; other types fail with
                // ClassCastException.
                WebView view = (WebView) first;
                String url = (String) second;
                AnyWebView webView = (AnyWebView) this.captured;
                Function2 callback = webView.pageCallback;
                // A null pageCallback makes the event a no-op.
                if (callback != null) callback.invoke(view, url);
                return Unit.INSTANCE;
            }

            default: {
                WebView view = (WebView) first;
                String url = (String) second;
                PrivacyBinding binding = ((PrivacyFragment) this.captured).binding;
                // If the fragment has no binding at this point, the call throws instead of
                // returning.
                if (binding == null) {
                    ArgChecks.throwUninitialized("binding");
                    throw null;
                }
                ProgressBar progressBar = (ProgressBar) binding.progressBar;
                ArgChecks.checkExpression("progressBar", progressBar);
                // 8 is View.GONE, so the bar is hidden and no longer takes up layout space.
                progressBar.setVisibility(8);
                return Unit.INSTANCE;
            }

        }
    }
}
