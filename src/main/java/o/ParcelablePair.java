/*
 * A string pair that Android can rebuild from a Parcel. The CREATOR makes instances through the
 * package-private Parcel constructor, which passes the parcel straight to StringPair, and it makes
 * typed arrays of the requested size.
 */
package o;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelablePair extends StringPair {
    /**
     * Declared with the raw Creator type, so the overridden methods return Object and Object[] and
     * delegate to the typed helpers below.
     */
    public static final Parcelable.Creator<ParcelablePair> CREATOR = new Parcelable.Creator() {
        @Override // android.os.Parcelable.Creator
        public Object createFromParcel(Parcel parcel) {
            return createInstance(parcel);
        }

        @Override // android.os.Parcelable.Creator
        public Object[] newArray(int size) {
            return createArray(size);
        }

        public ParcelablePair createInstance(Parcel parcel) {
            return new ParcelablePair(parcel);
        }

        public ParcelablePair[] createArray(int size) {
            return new ParcelablePair[size];
        }
    };

    public ParcelablePair(String first, String second) {
        super(first, second);
    }

    ParcelablePair(Parcel parcel) {
        super(parcel);
    }
}
