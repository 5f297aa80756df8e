package o;

import android.media.browse.MediaBrowser;

/** The framework media browser subscription callback that hands its calls to a listener ({@link MediaBrowserHelper}). */
public class MediaBrowserCallbacks {
    private MediaBrowserCallbacks() {
    }

    /** What a subscription callback hands its calls to. */
    public interface SubscriptionListener {
    }

    static class SubscriptionCallbackProxy<T extends SubscriptionListener> extends MediaBrowser.SubscriptionCallback {
        protected final T callback;

        SubscriptionCallbackProxy(T callback) {
            this.callback = callback;
        }
    }
}
