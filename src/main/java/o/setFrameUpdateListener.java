package o;

import android.net.Uri;

/** The results of saving a captured image to a file: where it was saved ({@link OutputFileResultsImpl}). */
public abstract class setFrameUpdateListener {
    public abstract Uri getSavedUri();
}
