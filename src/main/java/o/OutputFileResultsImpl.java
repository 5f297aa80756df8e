/*
 * Value object wrapping one saved Uri, exposed through the abstract setFrameUpdateListener type
 * with equality, hashing and text based only on that Uri.
 */
package o;

import android.net.Uri;

final class OutputFileResultsImpl extends setFrameUpdateListener {
    private final Uri savedUri;

    /**
     * No null check, so savedUri may be null.
     */
    OutputFileResultsImpl(Uri uri) {
        this.savedUri = uri;
    }

    @Override
    public Uri getSavedUri() {
        return this.savedUri;
    }

    @Override
    public String toString() {
        return "OutputFileResults{savedUri=" + this.savedUri + "}";
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Any setFrameUpdateListener with an equal Uri compares equal, not only this class.
        if (obj instanceof setFrameUpdateListener) {
            Uri uri = this.savedUri;
            Uri savedUri = ((setFrameUpdateListener) obj).getSavedUri();
            // Two null Uris count as equal.
            if (uri == null) {
                if (savedUri != null) {
                    return false;
                }
            } else if (!uri.equals(savedUri)) {
                return false;
            }
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        Uri uri = this.savedUri;
        // A null Uri hashes to 0 ^ 1000003, giving 1000003.
        return (uri == null ? 0 : uri.hashCode()) ^ 1000003;
    }
}
