/*
 * Forwards the WebView render process's unresponsive and responsive callbacks to the stored
 * listener. The renderer is passed through isCoreSyntaxTerm.wrap, so the listener never receives
 * the platform object. The listener is set once at construction and can be read back through
 * getListener.
 */
package o;

import android.webkit.WebView;
import android.webkit.WebViewRenderProcess;
import android.webkit.WebViewRenderProcessClient;

public class WebViewRenderProcessAdapter extends WebViewRenderProcessClient {
    private charAt listener;

    public WebViewRenderProcessAdapter(charAt listener) {
        this.listener = listener;
    }

    public void onRenderProcessUnresponsive(WebView view, WebViewRenderProcess renderer) {
        listener.onRenderProcessUnresponsive(view, isCoreSyntaxTerm.wrap(renderer));
    }

    public void onRenderProcessResponsive(WebView view, WebViewRenderProcess renderer) {
        listener.onRenderProcessResponsive(view, isCoreSyntaxTerm.wrap(renderer));
    }

    public charAt getListener() {
        return listener;
    }
}
