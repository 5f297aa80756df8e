package o;

import android.os.Parcelable;

/** Timed metadata of a media stream ({@link setPathData}). */
public final class setDrawerTitle {
    private setDrawerTitle() {
    }

    /** One metadata entry: a parcelable that may add itself to media metadata and may wrap another format's bytes. */
    public interface Entry extends Parcelable {
        void encode(setDrawerListener.Encoder encoder);

        findVisibleDrawer getDescriptors();

        byte[] getPayload();
    }
}
