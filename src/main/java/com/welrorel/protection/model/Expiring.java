/*
 * Pairs a value with a deadline and a slack allowance: get hands back the value, and isValidAt
 * reports whether a given time is still before the deadline extended by the slack. equals and
 * hashCode treat two instances as the same when value, deadline and slack all match, and hashCode
 * folds each long into an int and combines them with the multiplier 31. Each method also steps the
 * shared static counters.
 */
package com.welrorel.protection.model;

import com.welrorel.protection.functional.ValueSupplier;

public final class Expiring<T> implements ValueSupplier<T> {
    // Counters stepped by the arithmetic in each method; an unexpected parity throws.
    private static int index = 0;
    private static int nextIndex = 1;
    private final T value;
    public final long deadline;
    /**
     * Added to the deadline, so a positive slack extends validity and a negative one shortens it.
     */
    public final long slack;

    public Expiring(T value, long deadline, long slack) {
        this.value = value;
        this.deadline = deadline;
        this.slack = slack;
    }

    public final boolean isValidAt(long now) {
        int current = nextIndex;
        int i = ((current ^ 0x1e) + ((current & 0x1e) << 1) - 1) % 128;
        index = i;
        // Valid while deadline + slack is strictly greater than now: deadline 100 and slack 5 give
        // true at now 104 (1 left) and false at now 105 (0 left).
        if (this.deadline - now + this.slack > 0L) {
            i += 63;
            int i1 = i % 128;
            nextIndex = i1;
            int i2 = ((i1 | 0x27) << 1) - (i1 ^ 0x27);
            index = i2 % 128;
            if (i2 % 2 != 0) {
                int i3 = 30 / 0;
            }
            return true;
        }
        // Since (a ^ b) + ((a & b) << 1) equals a + b, this sets index to current + 65 modulo 128.
        int i1 = (current ^ 0x42) + ((current & 0x42) << 1) - 1;
        index = i1 % 128;
        if (i1 % 2 != 0) {
            throw null;
        }
        return false;
    }

    @Override
    public final T get() {
        int i = index;
        nextIndex = (-2 - ~(((i | 0x46) << 1) - (i ^ 0x46))) % 128;
        // The stored value is returned as is; expiry is not checked here.
        T t = this.value;
        int i1 = i & 0x21;
        int i2 = (i | 0x21) & ~i1;
        int i3 = -(-(i1 << 1));
        int i4 = ((i2 | i3) << 1) - (i2 ^ i3);
        nextIndex = i4 % 128;
        if (i4 % 2 == 0) {
            throw null;
        }
        return t;
    }

    @Override
    public final boolean equals(Object obj) {
        int i = index;
        nextIndex = (i + 85) % 128;
        if (this == obj) {
            int i1 = i & 0xf;
            int i2 = i | 0xf;
            nextIndex = ((i1 ^ i2) + ((i1 & i2) << 1)) % 128;
            i += 61;
            nextIndex = i % 128;
            return true;
        }
        if (obj != null) {
            int i1 = (i & ~0x67 | ~i & 0x67) - ~-(-((i & 0x67) << 1)) - 1;
            nextIndex = i1 % 128;
            if (i1 % 2 == 0) {
                obj.getClass();
                throw null;
            }
            // Only exact class matches compare equal, so a subclass instance never equals a
            // Expiring.
            if (getClass() == obj.getClass()) {
                // The cast cannot fail here, because the classes were just found equal.
                Expiring<?> receiver = (Expiring<?>) obj;
                if (this.deadline != receiver.deadline) {
                    int i2 = index;
                    int i3 = (i2 & 0x54) + (i2 | 0x54);
                    int i4 = ~i3 + (i3 << 1);
                    int i5 = i4 % 128;
                    nextIndex = i5;
                    boolean z = i4 % 2 == 0;
                    i5 += 114;
                    int i6 = ~i5 + (i5 << 1);
                    index = i6 % 128;
                    if (i6 % 2 != 0) {
                        int i7 = 63 / 0;
                    }
                    return z;
                }
                // Equal deadlines but different slacks make the instances unequal.
                if (this.slack != receiver.slack) {
                    int i2 = index;
                    int i3 = (-2 - ~((i2 & 0x4c) + (i2 | 0x4c))) % 128;
                    nextIndex = i3;
                    int i4 = (i3 ^ 0x51 | i3 & 0x51) << 1;
                    int i5 = -(i3 & ~0x51 | ~i3 & 0x51);
                    index = ((i4 ^ i5) + ((i5 & i4) << 1)) % 128;
                    return false;
                }
                // Value equality is checked last, after both longs match, and uses the value's own
                // equals.
                boolean equals = this.value.equals(receiver.value);
                int i2 = index;
                int i3 = ((i2 | 0x19) << 1) - (i2 ^ 0x19);
                nextIndex = i3 % 128;
                if (i3 % 2 == 0) {
                    throw null;
                }
                return equals;
            }
        }
        // Reached for null or for an object of another class, both of which compare unequal.
        int i1 = index;
        int i2 = i1 | 0x59;
        int i3 = i2 << 1;
        int i4 = -(~(i1 & 0x59) & i2);
        int i5 = ((i3 | i4) << 1) - (i4 ^ i3);
        nextIndex = i5 % 128;
        if (i5 % 2 == 0) {
            throw null;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int i = index;
        int i1 = i & 0x17;
        int i2 = i | 0x17;
        int i3 = ((i1 | i2) << 1) - (i2 ^ i1);
        nextIndex = i3 % 128;
        int result;
        if (i3 % 2 == 0) {
            int hashCode = this.value.hashCode();
            long j = this.deadline;
            long j2 = this.slack;
            result = ((hashCode ^ 0x54) + ((hashCode & 0x54) << 1) >> (int) (j * (j << 64))) * 58
                    >> (int) (j2 - (j2 << 21));
        } else {
            int hashCode = this.value.hashCode();
            long j = this.deadline;
            // Computes (valueHash * 31 + fold(deadline)) * 31, where fold is (int)(j ^ j >>> 32),
            // as in Long.hashCode; value hash 1, deadline 2 and slack 3 give (31 + 2) * 31 = 1023.
            int i5 = (-2 - ~(hashCode * 31 - ~-~(int) (j ^ j >>> 32) - 1)) * 31;
            long j2 = this.slack;
            int i6 = -(-(int) (j2 ^ j2 >>> 32));
            // Adds fold(slack), since ((a & b) << 1) + (a ^ b) is a + b; the example ends at 1023
            // + 3 = 1026.
            result = ((i5 & i6) << 1) + (i5 ^ i6);
        }
        int current = nextIndex;
        int i5 = current & 0x39;
        int i6 = -(-(current ^ 0x39 | i5));
        int i7 = (i5 & i6) + (i6 | i5);
        index = i7 % 128;
        if (i7 % 2 != 0) {
            throw null;
        }
        return result;
    }
}
