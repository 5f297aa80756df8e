/*
 * Bridges the framework MediaBrowser to callers holding untyped Objects: subscribe2 and
 * unsubscribe2 cast their arguments to MediaBrowser and its SubscriptionCallback, so an argument
 * of another type fails with ClassCastException. createSubscriptionCallback wraps a
 * ChildrenCallback in an adapter that forwards children-loaded and error events to it.
 */
package o;

import android.media.browse.MediaBrowser;
import android.os.Bundle;
import android.support.v4.media.session.MediaSessionCompat;

import java.util.List;

public class MediaBrowserHelper {

    public interface ChildrenCallback extends MediaBrowserCallbacks.SubscriptionListener {
        void onChildrenReceived(String str, List<?> list, Bundle bundle);
        void onErrorReceived(String str, Bundle bundle);
    }

    /**
     * The stored callback is cast back to ChildrenCallback on each event, which the T bound
     * guarantees will succeed.
     */
    static class ChildrenCallbackAdapter<T extends ChildrenCallback> extends MediaBrowserCallbacks.SubscriptionCallbackProxy<T> {
        ChildrenCallbackAdapter(T wrappedCallback) {
            super(wrappedCallback);
        }

        @Override
        public void onChildrenLoaded(String parentId, List<MediaBrowser.MediaItem> children, Bundle options) {
            // Gives the options bundle a class loader before it is handed on, so parcelable extras
            // inside it can be unparceled by the receiver.
            MediaSessionCompat.ensureClassLoader(options);
            ((ChildrenCallback) this.callback).onChildrenReceived(parentId, children, options);
        }

        @Override
        public void onError(String parentId, Bundle options) {
            MediaSessionCompat.ensureClassLoader(options);
            ((ChildrenCallback) this.callback).onErrorReceived(parentId, options);
        }
    }

    private MediaBrowserHelper() {
    }

    public static void subscribe2(Object browserObj, String parentId, Bundle options,
            Object subscriptionCbObj) {
        ((MediaBrowser) browserObj)
                .subscribe(parentId, options, (MediaBrowser.SubscriptionCallback) subscriptionCbObj);
    }

    public static void unsubscribe2(Object browserObj, String parentId, Object subscriptionCbObj) {
        ((MediaBrowser) browserObj).unsubscribe(parentId, (MediaBrowser.SubscriptionCallback) subscriptionCbObj);
    }

    /**
     * Each call builds a new adapter, so a subscribe and its matching unsubscribe must be given
     * the same returned object.
     */
    public static Object createSubscriptionCallback(ChildrenCallback childrenCb) {
        return new ChildrenCallbackAdapter<>(childrenCb);
    }
}
