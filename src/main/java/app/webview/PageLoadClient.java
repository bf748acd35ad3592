/*
 * A single WebViewClient that loads every navigated URL in the same view and reports finished
 * pages to one static listener. That listener is shared process-wide, so the most recent
 * assignment receives all events.
 */
package app.webview;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.util.HashMap;

import kotlin.jvm.functions.Function2;

import checks.ArgChecks;

public final class PageLoadClient extends WebViewClient {
    public static Function2 pageFinishedListener;
    public static final PageLoadClient INSTANCE = new PageLoadClient();

    static { new HashMap(); }

    @Override
    public final void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        Function2 listener = pageFinishedListener;
        if (listener != null) listener.invoke(view, url);
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, String url) {
        ArgChecks.checkParameter("url", url);
        if (view != null) view.loadUrl(url);
        // Returning true after loadUrl tells the WebView the navigation was handled here, keeping
        // it inside the app.
        return true;
    }
}
