/*
 * Holds an immutable int bit set, built up through a Builder that ORs masks into a starting value
 * of zero. Builder.set is called any number of times, then build copies the current value into a
 * new Flags. Equality and hash depend on that int alone, and toString prints it in hex. The outer
 * class and the nested builder each keep their own pair of static integers, which every method
 * rewrites, and the parity of those values decides whether a throwing branch runs.
 */
package com.welrorel.protection.data;

public final class Flags {
    // Opaque-predicate state: only drives the checks that guard the throwing branches.
    private static int branchState = 1;
    private static int branchCounter;
    /**
     * Public and final, so the bits can be read directly but not changed after build.
     */
    public final int value;

    private Flags(int value) {
        this.value = value;
    }

    /**
     * Entry point for building: the constructor is private, so every Flags comes from a Builder.
     */
    public static Builder create() {
        Builder builder = new Builder();
        int i = branchState;
        int i2 = (i & 87) + (i | 87);
        branchCounter = i2 % 128;
        if (i2 % 2 != 0) {
            int i3 = 11 / 0;
        }
        return builder;
    }

    @Override
    public final boolean equals(Object obj) {
        int i = branchState;
        int i2 = ((i | 10) << 1) - (i ^ 10) - 1;
        int i3 = i2 % 128;
        branchCounter = i3;
        if (i2 % 2 != 0) {
            ((Flags) null).superHashCode();
            throw null;
        }
        if (this == obj) {
            branchState = ((i3 & ~1 | ~i3 & 1) + ((i3 & 1) << 1)) % 128;
            return true;
        }
        if (obj != null) {
            int i4 = (i & 36) + (i | 36) - 1;
            branchCounter = i4 % 128;
            if (i4 % 2 != 0) {
                obj.getClass();
                ((Flags) null).superHashCode();
                throw null;
            }
            // Exact class match; since Flags is final, this agrees with an instanceof test.
            if (getClass() == obj.getClass()) {
                Flags flags = (Flags) obj;
                if (this.value == flags.value) {
                    int i5 = branchCounter;
                    branchState = (((i5 | 65) << 1) - (i5 ^ 65)) % 128;
                    int i6 = ((i5 ^ 89 | i5 & 89) << 1) - (i5 & ~89 | ~i5 & 89);
                    branchState = i6 % 128;
                    if (i6 % 2 == 0) {
                        ((Flags) null).superHashCode();
                        throw null;
                    }
                    return true;
                }
                int i7 = branchCounter;
                int i8 = i7 & 113;
                branchState = (((i7 | 113) & ~i8) + (i8 << 1)) % 128;
                return false;
            }
        }
        int i9 = branchState;
        int i10 = (i9 ^ 21) + ((i9 & 21) << 1);
        branchCounter = i10 % 128;
        if (i10 % 2 != 0) {
            ((Flags) null).superHashCode();
            throw null;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int i = branchCounter;
        int i2 = (((i ^ 119 | i & 119) << 1) - (i & ~119 | ~i & 119)) % 128;
        branchState = i2;
        // The hash is the bit set itself, which is consistent with equals comparing only value.
        int value = this.value;
        int i3 = ((i2 | 59) << 1) - (i2 ^ 59);
        branchCounter = i3 % 128;
        if (i3 % 2 != 0) {
            int i4 = 23 / 0;
        }
        return value;
    }

    @Override
    public final String toString() {
        int i = branchState;
        int i2 = (i ^ 124) + ((i & 124) << 1) - 1;
        branchCounter = i2 % 128;
        int i3 = i2 % 2;
        // Integer.toHexString treats the int as unsigned, with no prefix or padding: 255 gives ff
        // and -1 gives ffffffff.
        String hexString = Integer.toHexString(this.value);
        if (i3 != 0) {
            int i4 = 73 / 0;
        }
        return hexString;
    }

    public static final class Builder {
        private static int branchState = 1;
        private static int branchCounter;
        /**
         * Starts at 0, so a builder with no set calls yields an empty bit set.
         */
        private int value;

        private Builder() {
        }

        /**
         * Only adds bits: with enabled false the value is left as it is, so a bit once set on this
         * builder can't be cleared.
         */
        public final Builder set(int mask, boolean enabled) {
            int i = branchState;
            int i2 = i & 1;
            int i3 = -(-(i | 1));
            int i4 = ((i2 | i3) << 1) - (i2 ^ i3);
            branchCounter = i4 % 128;
            if (i4 % 2 != 0) {
                throw null;
            }
            if (enabled) {
                int i5 = ((i & 117) + (i | 117)) % 128;
                branchCounter = i5;
                int current = this.value;
                int i6 = current ^ mask;
                int i7 = mask & current;
                // Expands to ((a & b) ^ (a ^ b)) | 0, which is a | b: current 0x1 with mask 0x4
                // becomes 0x5.
                this.value = i7 ^ i6 | i7 & i6;
                int i8 = i5 & 17;
                int i9 = (i5 | 17) & ~i8;
                int i10 = -(-(i8 << 1));
                branchState = ((i9 & i10) + (i10 | i9)) % 128;
            }
            int i11 = branchCounter;
            int i12 = i11 ^ 121;
            int i13 = (i11 & 121) << 1;
            int i14 = ((i12 | i13) << 1) - (i13 ^ i12);
            branchState = i14 % 128;
            if (i14 % 2 == 0) {
                int i15 = 28 / 0;
            }
            return this;
        }

        public final Flags build() {
            // Takes a snapshot of value; the builder can keep changing and build again without
            // affecting Flags already returned.
            Flags flags = new Flags(this.value);
            int i = branchCounter;
            int i2 = i & 29;
            int i3 = ((i ^ 29 | i2) << 1) - ((i | 29) & ~i2);
            branchState = i3 % 128;
            if (i3 % 2 == 0) {
                ((Builder) null).superHashCode();
                throw null;
            }
            return flags;
        }

        private int superHashCode() {
            return super.hashCode();
        }
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
