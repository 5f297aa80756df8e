package o;

import android.webkit.WebView;

/**
 * The listener that {@link WebViewRenderProcessAdapter} hands a web view's render-process callbacks to.
 */
public interface charAt {
    void onRenderProcessUnresponsive(WebView view, isCoreSyntaxTerm renderer);

    void onRenderProcessResponsive(WebView view, isCoreSyntaxTerm renderer);
}
