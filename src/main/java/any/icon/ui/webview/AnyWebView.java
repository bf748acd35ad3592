package any.icon.ui.webview;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

import app.webview.PageLoadClient;

import kotlin.jvm.functions.Function2;

/** The app's WebView: links open in place through PageLoadClient; pageCallback hears of loaded pages. */
public class AnyWebView extends WebView {
    public Function2 pageCallback;

    public AnyWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWebViewClient(PageLoadClient.INSTANCE);
    }
}
