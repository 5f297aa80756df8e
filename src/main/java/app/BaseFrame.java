package app;

import android.os.Parcelable;

/**
 * The base of the metadata frames: each carries its frame id.
 */
public abstract class BaseFrame implements Parcelable {
    public final String id;

    protected BaseFrame(String id) {
        this.id = id;
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
