package o;

import android.media.session.MediaSession;

/** The framework media session callback that hands the session's calls to a listener ({@link PlayFromUriCallbacks}). */
public class MediaSessionCallbacks {
    private MediaSessionCallbacks() {
    }

    /** What a media session callback hands its calls to. */
    public interface MediaSessionListener {
    }

    static class MediaSessionCallback<T extends MediaSessionListener> extends MediaSession.Callback {
        protected final T callback;

        MediaSessionCallback(T callback) {
            this.callback = callback;
        }
    }
}
