/*
 * Adapts a media session's play-from-URI event to a listener interface. createCallback wraps the
 * listener in a callback subclass. When the session reports a URI play request, the callback runs
 * the extras through ensureClassLoader and passes the URI and extras to the listener.
 */
package o;

import android.net.Uri;
import android.os.Bundle;
import android.support.v4.media.session.MediaSessionCompat;

public class PlayFromUriCallbacks {
    public interface PlayFromUriListener extends MediaSessionCallbacks.MediaSessionListener {
        void dispatchPlayFromUri(Uri uri, Bundle extras);
    }

    /**
     * Returns the wrapper typed as Object, so callers never see the nested class.
     */
    public static Object createCallback(PlayFromUriListener callback) {
        return new PlayFromUriCallback<>(callback);
    }
    private PlayFromUriCallbacks() {

    }

    static class PlayFromUriCallback<T extends PlayFromUriListener>
            extends MediaSessionCallbacks.MediaSessionCallback<T> {
        public PlayFromUriCallback(T callback) {
            super(callback);
        }

        @Override
        public void onPlayFromUri(Uri uri, Bundle extras) {
            // The extras pass through MediaSessionCompat.ensureClassLoader before the listener sees them. Keep
            // this call ahead of the dispatch.
            MediaSessionCompat.ensureClassLoader(extras);
            callback.dispatchPlayFromUri(uri, extras);
        }
    }
}
