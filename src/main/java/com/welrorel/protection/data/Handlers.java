/*
 * Carries three holders of Boolean-or-Exception results as public mutable fields, plus a static
 * helper that copies any Iterable into a new ArrayList.
 */
package com.welrorel.protection.data;

import com.welrorel.protection.functional.Result;
import com.welrorel.protection.android.sync.ValueHolder;

import java.util.ArrayList;
import java.util.Iterator;

public final class Handlers {
    // Opaque-predicate state: only drives the checks that guard the throwing branches.
    private static int branchState = 1;
    private static int branchCounter;
    public ValueHolder<Result<Boolean, Exception>> first;
    public ValueHolder<Result<Boolean, Exception>> second;
    public ValueHolder<Result<Boolean, Exception>> third;

    /**
     * Leaves all three holders null.
     */
    public Handlers() {
    }

    /**
     * Returns a fresh list in iteration order. An empty iterable gives an empty list, and a null
     * one fails at iterator().
     */
    public static <T> ArrayList<T> toList(Iterable<T> iterable) {
        ArrayList<T> arrayList = new ArrayList<>();
        Iterator<T> it = iterable.iterator();
        int i = branchCounter;
        int i2 = (i | 45) << 1;
        int i3 = -(i & ~45 | ~i & 45);
        branchState = (((i2 | i3) << 1) - (i3 ^ i2)) % 128;
        while (it.hasNext()) {
            int i4 = branchCounter;
            branchState = (((i4 | 19) << 1) - (i4 ^ 19)) % 128;
            arrayList.add(it.next());
            int i5 = branchState;
            int i6 = i5 & 125;
            int i7 = i5 ^ 125 | i6;
            branchCounter = ((i6 & i7) + (i7 | i6)) % 128;
        }
        int i8 = branchState;
        int i9 = i8 & 17;
        branchCounter = (i9 + (i8 ^ 17 | i9)) % 128;
        return arrayList;
    }

    /**
     * Stores the three holders as given, with no null checks.
     */
    public Handlers(ValueHolder<Result<Boolean, Exception>> first, ValueHolder<Result<Boolean, Exception>> second, ValueHolder<Result<Boolean, Exception>> third) {
        this.second = second;
        this.first = first;
        this.third = third;
    }
}
