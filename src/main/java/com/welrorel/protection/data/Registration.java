/*
 * Bundles a Handlers, an optional Session and a device/application Pair into one value, with
 * equals and hashCode built from all three, plus static helpers that turn key/value entries into a
 * read-only map. equals checks the parts in the order handlers, session, pair. hashCode folds the
 * same three hashes with the usual multiply-by-31 scheme. The varargs toMap only wraps its array
 * as a list and hands it to the Iterable overload, which does the copying. All methods rewrite two
 * static integers shared across instances and calls.
 */
package com.welrorel.protection.data;

import com.welrorel.protection.model.Session;
import com.welrorel.protection.functional.Optional;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class Registration {
    // Opaque-predicate state: only drives the checks that guard the throwing branches.
    private static int branchCounter;
    private static int branchState = 1;

    public Optional<Session> sessionHolder;
    public Handlers second;
    /**
     * Private with no accessor, so it is set only through the three-argument constructor and read
     * by equals and hashCode.
     */
    private Pair third;

    public Registration() {
    }

    @Override
    public final boolean equals(Object obj) {
        int i = branchState;
        int i2 = i ^ 101;
        boolean result = true;
        int i3 = -(-((i & 101) << 1));
        int i4 = (((i2 | i3) << 1) - (i2 ^ i3)) % 128;
        branchCounter = i4;
        if (this == obj) {
            int i5 = i & 89;
            int i6 = ~i5 & (i | 89);
            int i7 = -(-(i5 << 1));
            branchCounter = ((i6 & i7) + (i7 | i6)) % 128;
            i += 121;
            branchCounter = i % 128;
            if (i % 2 != 0) {
                throw null;
            }
            return true;
        }
        if (obj != null) {
            i4 += 39;
            branchState = i4 % 128;
            if (i4 % 2 == 0) {
                obj.getClass();
                throw null;
            }
            // Exact class match; Registration is final.
            if (getClass() == obj.getClass()) {
                Registration registration = (Registration) obj;
                // Handlers declares no equals, so this compares the two holders by reference.
                if (!this.second.equals(registration.second)) {
                    int i8 = branchCounter;
                    int i9 = (i8 ^ 25) + ((i8 & 25) << 1);
                    branchState = i9 % 128;
                    return i9 % 2 != 0 ? false : result;
                }
                // Reached only when the handlers match.
                if (!this.sessionHolder.equals(registration.sessionHolder)) {
                    int i10 = (branchCounter + 37) % 128;
                    branchState = i10;
                    branchCounter = ((i10 & 91) + (i10 | 91)) % 128;
                    return false;
                }
                // Pair.equals does the field-by-field comparison of device and application data.
                boolean equals = this.third.equals(registration.third);
                int i11 = branchState + 57;
                branchCounter = i11 % 128;
                if (i11 % 2 != 0) {
                    int i12 = 4 / 0;
                }
                return equals;
            }
        }
        int i13 = branchCounter;
        int i14 = i13 & 93;
        int i15 = i13 ^ 93 | i14;
        int i16 = ((i14 | i15) << 1) - (i15 ^ i14);
        branchState = i16 % 128;
        if (i16 % 2 == 0) {
            throw null;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        branchState = (branchCounter + 27) % 128;
        int i = this.second.hashCode() * 31;
        int i2 = -(-this.sessionHolder.hashCode());
        int i3 = i & i2;
        // Reduces to (i + i2) * 31, because the bit terms equal 2(i | i2) - (i ^ i2) and ~-x is x
        // - 1.
        int i4 = (((i ^ i2 | i3) << 1) - ~-((i | i2) & ~i3) - 1) * 31;
        int i5 = -(-this.third.hashCode());
        int i6 = i4 & i5;
        int i7 = branchState;
        int i8 = i7 & 57;
        int i9 = i8 + (i7 ^ 57 | i8);
        branchCounter = i9 % 128;
        if (i9 % 2 != 0) {
            throw null;
        }
        // Equals i4 + i5, because -~y - 1 is y and (a & b) + (a | b) = a + b. The full hash is (31
        // * handlers + session) * 31 + pair; hashes 1, 2 and 3 give (31 + 2) * 31 + 3 = 1026.
        return i6 - ~(i5 ^ i4 | i6) - 1;
    }

    @SafeVarargs
    public static <K, V> Map<K, V> toMap(Map.Entry<K, V>... entries) {
        int i = branchCounter + 77;
        branchState = i % 128;
        int i2 = i % 2 == 0 ? 0 : 1;
        // Arrays.asList wraps the array without copying; the Iterable overload then builds the
        // map.
        List asList = Arrays.asList(entries);
        if (i2 == 0) {
            toMap(asList);
            throw null;
        }
        return toMap(asList);
    }

    /**
     * HashMap accepts a null key or value, and with repeated keys the later entry wins. An empty
     * iterable gives an empty map.
     */
    public static <K, V> Map<K, V> toMap(Iterable<Map.Entry<K, V>> iterable) {
        HashMap hashMap = new HashMap();
        Iterator<Map.Entry<K, V>> it = iterable.iterator();
        branchCounter = (branchState + 5) % 128;
        while (it.hasNext()) {
            int i = branchCounter;
            int i2 = ((i | 57) << 1) - (i ^ 57);
            branchState = i2 % 128;
            if (i2 % 2 == 0) {
                Map.Entry<K, V> next = it.next();
                hashMap.put(next.getKey(), next.getValue());
                throw null;
            }
            Map.Entry<K, V> entry = it.next();
            hashMap.put(entry.getKey(), entry.getValue());
            int i3 = branchCounter;
            int i4 = i3 & 49;
            int i5 = -(-(i3 ^ 49 | i4));
            branchState = (((i4 | i5) << 1) - (i5 ^ i4)) % 128;
        }
        // Callers get a read-only view: put or remove on it throws UnsupportedOperationException.
        // Since hashMap is local, nothing else can change it.
        Map unmodifiableMap = Collections.unmodifiableMap(hashMap);
        int i6 = branchCounter;
        int i7 = i6 & ~105 | ~i6 & 105;
        int i8 = (i6 & 105) << 1;
        branchState = ((i7 & i8) + (i8 | i7)) % 128;
        return unmodifiableMap;
    }

    /**
     * Stores the parts as given, without null checks; equals and hashCode need all three set.
     */
    public Registration(Handlers handlers, Optional<Session> sessionHolder, Pair pair) {
        this.second = handlers;
        this.sessionHolder = sessionHolder;
        this.third = pair;
    }
}
