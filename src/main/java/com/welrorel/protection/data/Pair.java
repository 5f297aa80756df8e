/*
 * Groups one device-data object with one application-data object so the pair can act as a value in
 * equality checks and hash-based lookups; Registration's equals and hashCode call into it. The
 * fields are public and assignable, and both methods call through them, so both must be non-null
 * when used.
 */
package com.welrorel.protection.data;

import com.welrorel.protection.collection.DeviceData;
import com.welrorel.protection.digest.ApplicationData;

/**
 * Holds a DeviceData and a ApplicationData; equals and hashCode use both.
 */
public final class Pair {
    // Opaque-predicate state: only drives the checks that guard the throwing branches.
    private static int branchCounter;
    private static int branchState = 1;

    public DeviceData first;

    public ApplicationData second;

    /**
     * Leaves both fields null; set them before calling hashCode or equals.
     */
    public Pair() {
    }

    @Override
    public final int hashCode() {
        int i = branchCounter;
        int i2 = i & 39;
        branchState = (((i | 39) & ~i2) + (i2 << 1)) % 128;
        int i3 = this.first.hashCode() * 31;
        // -(-x) is just x.
        int i4 = -(-this.second.hashCode());
        int i5 = ~i4 & i3 | ~i3 & i4;
        int i6 = -(-((i3 & i4) << 1));
        // Sums i3 and i4: i5 holds the bits without carry and i6 the carries. The hash is
        // therefore 31 * first hash + second hash; for example, 3 and 4 give 97.
        int i7 = ((i5 | i6) << 1) - (i6 ^ i5);
        int i8 = branchCounter;
        int i9 = (i8 ^ 79 | i8 & 79) << 1;
        int i10 = -(i8 & ~79 | ~i8 & 79);
        int i11 = (i9 & i10) + (i10 | i9);
        branchState = i11 % 128;
        if (i11 % 2 == 0) {
            int i12 = 12 / 0;
        }
        return i7;
    }

    @Override
    public final boolean equals(Object obj) {
        int i = branchCounter;
        int i2 = i + 49;
        int i3 = i2 % 128;
        branchState = i3;
        if (i2 % 2 == 0) {
            ((Pair) null).superHashCode();
            throw null;
        }
        if (this == obj) {
            int i4 = i3 & ~89 | ~i3 & 89;
            int i5 = (i3 & 89) << 1;
            int i6 = (i4 & i5) + (i4 | i5);
            branchCounter = i6 % 128;
            if (i6 % 2 != 0) {
                int i7 = 37 / 0;
            }
            return true;
        }
        if (obj != null) {
            i += 94;
            branchState = (-2 - ~i) % 128;
            // Exact class check; since Pair is final, it matches instanceof once null has been
            // ruled out above.
            if (getClass() == obj.getClass()) {
                Pair pair = (Pair) obj;
                // first is compared before second, and a mismatch here returns without touching
                // second.
                if (!this.first.equals(pair.first)) {
                    int i8 = branchState;
                    branchCounter = (((i8 | 115) << 1) - (i8 ^ 115)) % 128;
                    int i9 = ((i8 | 7) << 1) - (i8 & ~7 | ~i8 & 7);
                    branchCounter = i9 % 128;
                    if (i9 % 2 != 0) {
                        throw null;
                    }
                    return false;
                }
                boolean equals = this.second.equals(pair.second);
                int i10 = branchCounter;
                int i11 = i10 & 5;
                int i12 = i11 + (i10 ^ 5 | i11);
                branchState = i12 % 128;
                if (i12 % 2 == 0) {
                    ((Pair) null).superHashCode();
                    throw null;
                }
                return equals;
            }
        }
        int i13 = branchState + 71;
        branchCounter = i13 % 128;
        if (i13 % 2 != 0) {
            throw null;
        }
        return false;
    }

    public Pair(DeviceData first, ApplicationData second) {
        this.first = first;
        this.second = second;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
