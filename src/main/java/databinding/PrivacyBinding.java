/*
 * Holds the privacy page's views for the fragment that shows it: the root layout, the loading
 * progress bar, the toolbar, the app bar and the web view. The fragment reaches each view through
 * these fields rather than by looking it up.
 */
package databinding;

import android.widget.ProgressBar;

import androidx.appcompat.widget.LinearLayoutCompat;

import any.icon.ui.webview.AnyWebView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

/** Binding of the privacy page's layout (app.webview.PrivacyFragment). */
public final class PrivacyBinding {
    public final LinearLayoutCompat root;
    public final ProgressBar progressBar;
    public final MaterialToolbar toolbar;
    public final AppBarLayout appBar;
    public final AnyWebView webView;

    public PrivacyBinding(LinearLayoutCompat root, ProgressBar progressBar, LinearLayoutCompat content,
            MaterialToolbar toolbar, AppBarLayout appBar, AnyWebView webView, int kind) {
        this.root = root;
        this.progressBar = progressBar;
        this.toolbar = toolbar;
        this.appBar = appBar;
        this.webView = webView;
    }
}
