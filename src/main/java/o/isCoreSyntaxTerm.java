package o;

import android.webkit.WebViewRenderProcess;

/**
 * A web view's render process, wrapped afresh for each callback that {@link WebViewRenderProcessAdapter}
 * hands on.
 */
public final class isCoreSyntaxTerm {
    private final WebViewRenderProcess renderer;

    private isCoreSyntaxTerm(WebViewRenderProcess renderer) {
        this.renderer = renderer;
    }

    public static isCoreSyntaxTerm wrap(WebViewRenderProcess renderer) {
        return new isCoreSyntaxTerm(renderer);
    }
}
