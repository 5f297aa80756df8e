/*
 * Captures the calling thread's stack by constructing an Exception inside get() and copies each
 * frame into a StackTraceElementHolder. The frames are returned innermost first, so the first
 * entry normally describes get() itself.
 */
package com.welrorel.protection.android;

import com.welrorel.protection.functional.Supplier;
import com.welrorel.protection.trace.StackTraceElementHolder;

import java.util.ArrayList;

/**
 * A {@link Supplier} implementation that collects
 * a snapshot of the current stack trace.
 */

public final class StackTraceSnapshot implements Supplier<StackTraceElementHolder[]> {
    // State for the opaque counter arithmetic.
    private static int phase;
    private static int seed = 1;

    /**
     * Factory method to construct this object.
     *
     * @return A token supplier.
     */
    static StackTraceSnapshot create() {
        StackTraceSnapshot snapshot = new StackTraceSnapshot();
        int i = phase;
        int i1 = i & 0x61;
        int i2 = (i | 0x61) & ~i1;
        int i3 = i1 << 1;
        seed = ((i2 & i3) + (i2 | i3)) % 128;
        return snapshot;
    }

    private StackTraceSnapshot() {
    }

    @Override
    public final StackTraceElementHolder[] get() {
        ArrayList arrayList = new ArrayList();
        StackTraceElement[] stackTrace = new Exception().getStackTrace();
        if (stackTrace == null) {
            stackTrace = new StackTraceElement[0];
        }
        for (StackTraceElement stackTraceElement : stackTrace) {
            // Null class, file or method names become empty strings, so every holder receives
            // non-null text; getFileName in particular is null when the frame has no source file
            // information.
            String className = stackTraceElement.getClassName();
            if (className == null) {
                className = "";
            }
            String fileName = stackTraceElement.getFileName();
            if (fileName == null) {
                fileName = "";
            }
            String methodName = stackTraceElement.getMethodName();
            if (methodName == null) {
                methodName = "";
            }
            // The line number is copied unchanged, so it can be negative for frames with no line
            // information or for native methods.
            arrayList.add(new StackTraceElementHolder(className, fileName, methodName, stackTraceElement.getLineNumber()));
        }
        // A zero-length array argument makes toArray allocate a new array of exactly the list's
        // size, keeping the frame order.
        return (StackTraceElementHolder[]) arrayList.toArray(new StackTraceElementHolder[0]);
    }
}
