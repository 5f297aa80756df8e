package o;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Two strings that travel in a parcel in order, the base of {@link ParcelablePair} (whose CREATOR reads them back).
 */
public abstract class StringPair implements Parcelable {
    private final String first;
    private final String second;

    protected StringPair(String first, String second) {
        this.first = first;
        this.second = second;
    }

    protected StringPair(Parcel parcel) {
        this(parcel.readString(), parcel.readString());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(first);
        dest.writeString(second);
    }
}
