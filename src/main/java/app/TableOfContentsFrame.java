/*
 * Parcelable frame with the fixed ID, holding an element id, top-level and ordered flags, child
 * ids and nested sub-frames. The Parcel constructor must read fields in exactly the order
 * writeToParcel writes them.
 */
package app;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

public final class TableOfContentsFrame extends BaseFrame {
    /**
     * Required by the Parcelable framework to rebuild instances; both overrides delegate to the
     * helper methods below.
     */
    public static final Parcelable.Creator<TableOfContentsFrame> CREATOR = new Parcelable.Creator<TableOfContentsFrame>() {
        @Override
        public final TableOfContentsFrame createFromParcel(Parcel parcel) {
            return fromParcel(parcel);
        }

        @Override
        public final TableOfContentsFrame[] newArray(int i) {
            return createArray(i);
        }

        public final TableOfContentsFrame fromParcel(Parcel parcel) {
            return new TableOfContentsFrame(parcel);
        }

        public final TableOfContentsFrame[] createArray(int i) {
            return new TableOfContentsFrame[i];
        }
    };
    public static final String ID = "CTOC";
    public final String[] childIds;
    public final String elementId;
    public final boolean ordered;
    private final BaseFrame[] subFrames;
    public final boolean topLevel;

    public final int getSubFrameCount() {
        return this.subFrames.length;
    }

    /**
     * The index is not range-checked here, so a bad index throws ArrayIndexOutOfBoundsException.
     */
    public final BaseFrame getSubFrame(int index) {
        return this.subFrames[index];
    }

    /**
     * Both arrays are stored by reference, so later changes to them by the caller show through.
     */
    public TableOfContentsFrame(String elementId, boolean topLevel, boolean ordered, String[] childIds, BaseFrame[] subFrames) {
        super(ID);
        this.elementId = elementId;
        this.topLevel = topLevel;
        this.ordered = ordered;
        this.childIds = childIds;
        this.subFrames = subFrames;
    }

    TableOfContentsFrame(Parcel in) {
        super(ID);
        this.elementId = (String) Checks.nonNull((Object) in.readString());
        // Each flag occupies one byte, and any nonzero byte reads as true.
        this.topLevel = in.readByte() != (byte) 0;
        this.ordered = in.readByte() != (byte) 0;
        this.childIds = (String[]) Checks.nonNull((Object) in.createStringArray());
        // The count comes before the sub-frames so the array can be sized before they are read.
        int subFrameCount = in.readInt();
        this.subFrames = new BaseFrame[subFrameCount];
        for (int i = 0; i < subFrameCount; i++) {
            this.subFrames[i] = (BaseFrame) in.readParcelable(BaseFrame.class.getClassLoader());
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        TableOfContentsFrame other = (TableOfContentsFrame) obj;
        // Arrays are compared element by element, so distinct array objects with equal contents
        // still match.
        return this.topLevel == other.topLevel && this.ordered == other.ordered && Checks.areEqual(this.elementId, other.elementId) && Arrays.equals(this.childIds, other.childIds) && Arrays.equals(this.subFrames, other.subFrames);
    }

    // Only the flags and the element id take part in the hash.
    @Override
    public final int hashCode() {
        // Equal frames share flags and id, so this agrees with equals; e.g. topLevel true, ordered
        // false, null id gives (528*31+0)*31+0 = 507408.
        return (((((this.topLevel ? 1 : 0) + 527) * 31) + (this.ordered ? 1 : 0)) * 31) + (this.elementId != null ? this.elementId.hashCode() : 0);
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.elementId);
        dest.writeByte((byte) (this.topLevel ? 1 : 0));
        dest.writeByte((byte) (this.ordered ? 1 : 0));
        dest.writeStringArray(this.childIds);
        // Writing the length first lets the Parcel constructor know how many sub-frames follow.
        dest.writeInt(this.subFrames.length);
        for (BaseFrame subFrame : this.subFrames) {
            dest.writeParcelable(subFrame, 0);
        }
    }
}
