/*
 * Pairs a Key with a Value as public mutable fields and defines equality and a hash over both
 * parts. The comparison checks the key first and only then the value. Both methods dereference the
 * fields, so a pair made with the no-argument constructor must be filled in before it is compared
 * or hashed.
 */
package com.welrorel.protection.data;

import com.welrorel.protection.common.Value;
import com.welrorel.protection.key.Key;

public final class KeyValuePair {
    // Opaque-predicate state: only drives the checks that guard the throwing branches.
    private static int branchState = 1;
    private static int branchCounter;
    public Key key;
    public Value value;

    public KeyValuePair() {
    }

    public KeyValuePair(Key key, Value value) {
        this.key = key;
        this.value = value;
    }

    @Override
    public final boolean equals(Object obj) {
        int i = branchCounter;
        int i2 = (i & ~25 | ~i & 25) - ~-(-((i & 25) << 1)) - 1;
        int i3 = i2 % 128;
        branchState = i3;
        if (i2 % 2 == 0) {
            ((KeyValuePair) null).superHashCode();
            throw null;
        }
        if (this == obj) {
            int i4 = (i3 ^ 47 | i3 & 47) << 1;
            int i5 = -(i3 & ~47 | ~i3 & 47);
            int i6 = ((i4 | i5) << 1) - (i4 ^ i5);
            branchCounter = i6 % 128;
            boolean result = i6 % 2 == 0;
            int i7 = ((i3 | 39) << 1) - (i3 ^ 39);
            branchCounter = i7 % 128;
            if (i7 % 2 != 0) {
                int i8 = 54 / 0;
            }
            return result;
        }
        if (obj != null) {
            i3 += 40;
            branchCounter = (-2 - ~i3) % 128;
            // Exact class match; KeyValuePair is final, so no subclass instance can reach this
            // point.
            if (getClass() == obj.getClass()) {
                KeyValuePair keyValuePair = (KeyValuePair) obj;
                // Short-circuits on the key, so value.equals runs only when the keys match.
                if (!this.key.equals(keyValuePair.key)) {
                    int i9 = branchCounter;
                    branchState = ((i9 ^ 71) - ~-(-((i9 & 71) << 1)) - 1) % 128;
                    int i10 = i9 & 89;
                    branchState = (((i9 ^ 89 | i10) << 1) - ((i9 | 89) & ~i10)) % 128;
                    return false;
                }
                boolean equals = this.value.equals(keyValuePair.value);
                branchCounter = (branchState + 87) % 128;
                return equals;
            }
        }
        int i11 = branchCounter;
        branchState = ((i11 ^ 52) + ((i11 & 52) << 1) - 1) % 128;
        return false;
    }

    @Override
    public final int hashCode() {
        int i = branchState;
        branchCounter = (((i | 71) << 1) - (i ^ 71)) % 128;
        // The multiply by 31 wraps on overflow, like any int arithmetic.
        int i2 = this.key.hashCode() * 31;
        int hashCode = this.value.hashCode();
        int i3 = i2 ^ hashCode;
        int i4 = branchCounter;
        int i5 = (i4 | 39) << 1;
        int i6 = -(i4 & ~39 | ~i4 & 39);
        int i7 = ((i5 | i6) << 1) - (i6 ^ i5);
        branchState = i7 % 128;
        if (i7 % 2 == 0) {
            ((KeyValuePair) null).superHashCode();
            throw null;
        }
        // Works out to i2 + hashCode, because ((a & b | a ^ b) << 1) - (a ^ b) = 2(a | b) - (a ^
        // b) = a + b. The hash is therefore 31 * key hash + value hash; for example, 2 and 5 give
        // 67.
        return ((i2 & hashCode | i3) << 1) - i3;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
