/*
 * Writes a message to the Android log, tagged with the calling code's class, method and line,
 * which are read from the stack trace of a freshly thrown exception. The static counters sequence
 * and lastValue are stepped on each call by additions kept modulo 128. The parity of each stepped
 * value decides which branch runs: the log priority, or whether a NullPointerException is raised.
 */
package com.welrorel.protection.android.logging;

import android.util.Log;

public final class Logger {
    private static int sequence = 1;
    private static int lastValue;

    /**
     * Returns "class:method:line" of the first stack frame outside this class, or an empty string.
     */
    private static String callerTag() {
        try {
            throw new Exception();
        } catch (Exception e) {
            StackTraceElement[] stackTrace = e.getStackTrace();
            int length = stackTrace.length;
            int i = 0;
            while (i < length) {
                int current = sequence;
                int either = current | 0x6d;
                // next is current plus 0x6d, because twice (a|b) minus (a^b) equals a+b; with
                // sequence 1 it is 110, which is even, so the scan goes on.
                int next = (either << 1) - (~(current & 0x6d) & either);
                lastValue = next % 128;
                if (next % 2 != 0) {
                    stackTrace[i].getClassName().equals(Logger.class.getName());
                    throw null;
                }
                StackTraceElement element = stackTrace[i];
                // The frames for callerTag and log belong to this class, so the first frame from
                // another class is the code that called log.
                if (!element.getClassName().equals(Logger.class.getName())) {
                    String tag = new StringBuilder().append(element.getClassName()).append(':')
                            .append(element.getMethodName()).append(':').append(element.getLineNumber()).toString();
                    int seq = sequence;
                    int both = seq & 0x45;
                    int combined = seq ^ 0x45 | both;
                    // sum is seq plus 0x45, because (a&b)+(a|b) equals a+b.
                    int sum = (both & combined) + (combined | both);
                    lastValue = sum % 128;
                    if (sum % 2 != 0) {
                        ((Logger) null).superHashCode();
                        throw null;
                    }
                    return tag;
                }
                // advances i by one
                int both = i & 0x48;
                int combined = i ^ 0x48 | both;
                int shifted = (both ^ combined) + ((combined & both) << 1);
                int doubled = (shifted ^ 0xffffffb9 | shifted & ~0x46) << 1;
                int negated = -(shifted & 0x46 | ~shifted & ~0x46);
                i = (doubled & negated) + (doubled | negated);
                sequence = (lastValue + 25) % 128;
            }
            int next = lastValue + 109;
            sequence = next % 128;
            if (next % 2 == 0) {
                ((Logger) null).superHashCode();
                throw null;
            }
            // The empty tag comes back when no frame in the trace belongs to another class.
            return "";
        }
    }

    /**
     * Priority 5 is Log.WARN and 3 is Log.DEBUG; with lastValue 0, next is 5, which is odd, so the
     * message is logged at DEBUG.
     */
    public static void log(String message) {
        int next = lastValue + 5;
        sequence = next % 128;
        if (next % 2 == 0) {
            Log.println(5, callerTag(), message);
        } else {
            Log.println(3, callerTag(), message);
        }
    }

    /**
     * Returns Object's identity hash; where it is called through a null reference, the call itself
     * raises NullPointerException before the throw that follows.
     */
    private int superHashCode() {
        return super.hashCode();
    }
}
