/*
 * Provides static byte helpers that XOR any number of arrays into one and wrap a byte array as an
 * Iterable. It also provides a fluent builder that appends tokens, config lists, strings, integers
 * and longs to one private ValueList and hands that list out from build. Builders come only from
 * create because the constructor is private. Each with method adds to the same list and returns
 * this, so chained calls set the order of the entries. Most methods rewrite the static phase and
 * seed fields, which all instances and threads share.
 */
package com.welrorel.protection.i;

import core.values.model.ValueList;
import core.values.model.ValueObject;

import java.util.Arrays;
import java.util.Iterator;

public final class LogMessages {
    private static int phase;
    private static int seed = 1;
    /**
     * Backing list that every with method writes into; build returns this same object, so anything
     * added after build also changes the list the caller already holds.
     */
    private final ValueList delegate = new ValueList();

    private LogMessages() {
    }

    /**
     * Varargs front end to mergeAll: the arguments are wrapped as a list view and the XOR result
     * is returned as is.
     */
    public static byte[] merge(byte[]... arrays) {
        int state = seed;
        int t1 = state & 121;
        int t2 = state | 121;
        phase = ((t1 ^ t2) + ((t2 & t1) << 1)) % 128;
        byte[] merged = mergeAll(Arrays.asList(arrays));
        int state2 = phase;
        int t3 = state2 & 47;
        int t4 = -(-(state2 | 47));
        seed = ((t3 & t4) + (t4 | t3)) % 128;
        return merged;
    }

    // XORs all arrays together; shorter arrays repeat cyclically, empty ones are skipped
    public static byte[] mergeAll(Iterable<byte[]> arrays) {
        int state = phase;
        int t1 = state & 17;
        seed = (((state ^ 17 | t1) << 1) - ((state | 17) & ~t1)) % 128;
        Iterator<byte[]> iterator = arrays.iterator();
        int state1 = seed;
        int t2 = state1 & 1;
        int t3 = (state1 | 1) & ~t2;
        int t4 = t2 << 1;
        phase = ((t3 & t4) + (t3 | t4)) % 128;
        // The first pass finds the longest array, which sets the output length; with no arrays, or
        // only empty ones, the result is an empty array.
        int maxLength = 0;
        while (iterator.hasNext()) {
            int s = seed;
            int t5 = s & ~49 | ~s & 49;
            int t6 = (s & 49) << 1;
            int t7 = (t5 & t6) + (t6 | t5);
            phase = t7 % 128;
            if (t7 % 2 != 0) {
                Math.max(maxLength, iterator.next().length);
                throw null;
            }
            // Only lengths are read in this pass; the contents are combined in the second pass
            // below.
            maxLength = Math.max(maxLength, iterator.next().length);
            int s1 = seed;
            int t8 = s1 & 55;
            int t9 = -(-(s1 ^ 55 | t8));
            phase = ((t8 ^ t9) + ((t9 & t8) << 1)) % 128;
        }
        byte[] result = new byte[maxLength];
        int state2 = phase;
        int t10 = (state2 ^ 9 | state2 & 9) << 1;
        int t11 = -(state2 & ~9 | ~state2 & 9);
        seed = (((t10 | t11) << 1) - (t11 ^ t10)) % 128;
        int index = 0;
        // The second pass fills one output byte per position by walking the arrays again, so the
        // Iterable must be able to hand out a fresh iterator that yields the same arrays each time
        // it is asked.
        while (index < maxLength) {
            int t12 = phase + 87;
            seed = t12 % 128;
            int parity = t12 % 2;
            // A new iterator for each position restarts at the first array, so k arrays and an
            // output length of n cost k times n inner steps.
            Iterator<byte[]> arrayIterator = arrays.iterator();
            // Each position starts at zero, the identity for XOR, so a single input array is
            // copied through unchanged.
            byte value = 0;
            while (arrayIterator.hasNext()) {
                int t13 = seed + 55;
                phase = t13 % 128;
                if (t13 % 2 != 0) {
                    int length = arrayIterator.next().length;
                    throw null;
                }
                byte[] array = arrayIterator.next();
                if (array.length != 0) {
                    int s2 = seed;
                    int t14 = (((s2 ^ 125 | s2 & 125) << 1)
                            - (s2 & ~125 | ~s2 & 125)) % 128;
                    phase = t14;
                    // The position modulo the array length makes short arrays wrap: with lengths 3
                    // and 5, position 4 reads element 1 of the first array and element 4 of the
                    // second. The length check above keeps this modulo from dividing by zero.
                    byte current = array[index % array.length];
                    // The expression is a bitwise XOR of value and current, so merging {0x0F} with
                    // {0xFF, 0x01} gives {0xF0, 0x0E}.
                    value = (byte) (value & ~current | ~value & current);
                    seed = ((t14 ^ 71) + ((t14 & 71) << 1)) % 128;
                }
                int s3 = phase;
                seed = ((s3 & 31) - ~(s3 | 31) - 1) % 128;
            }
            result[index] = value;
            int t15 = index & 63;
            int t16 = -(-(index ^ 63 | t15));
            int t17 = (t15 ^ t16) + ((t16 & t15) << 1);
            int t18 = t17 & ~61;
            int t19 = ~t18 & (t17 | ~61);
            int t20 = t18 << 1;
            // The steps reduce to index + 1: t17 is index + 63, and adding the bits of ~61, which
            // is -62, takes one step forward, so index 4 becomes 5.
            index = ((t19 | t20) << 1) - (t20 ^ t19);
            int s4 = phase;
            seed = ((s4 & 35) + (s4 | 35)) % 128;
        }
        seed = (phase + 1) % 128;
        return result;
    }

    /**
     * The returned Iterable builds a new ByteArrayIterator over the same array on every iterator
     * call, so it can be looped over more than once, each loop starting at the first byte.
     */
    public static Iterable<Byte> asIterable(byte... bytes) {
        int t1 = phase + 105;
        seed = t1 % 128;
        if (t1 % 2 == 0) {
            Iterable<Byte> iterable = () -> {
                ByteArrayIterator iterator = new ByteArrayIterator(bytes);
                int state = seed;
                int t2 = state & 87;
                phase = (t2 + (state ^ 87 | t2)) % 128;
                return iterator;
            };
            ((LogMessages) null).superHashCode();
            throw null;
        }
        return () -> {
            ByteArrayIterator iterator = new ByteArrayIterator(bytes);
            int state = seed;
            int t2 = state & 87;
            phase = (t2 + (state ^ 87 | t2)) % 128;
            return iterator;
        };
    }

    /**
     * Each call yields a separate builder with its own empty list, so two builders never share
     * entries.
     */
    public static LogMessages create() {
        LogMessages logMessages = new LogMessages();
        int state = phase;
        int t1 = state & 25;
        int t2 = t1 + (state ^ 25 | t1);
        seed = t2 % 128;
        if (t2 % 2 == 0) {
            int trap = 98 / 0;
        }
        return logMessages;
    }

    public final LogMessages withToken(ValueObject token) {
        int state = phase;
        int t1 = (state & 105) + (state | 105);
        seed = t1 % 128;
        if (t1 % 2 == 0) {
            this.delegate.add(token);
            throw null;
        }
        this.delegate.add(token);
        int state2 = phase;
        int t2 = ((state2 | 42) << 1) - (state2 ^ 42) - 1;
        seed = t2 % 128;
        if (t2 % 2 == 0) {
            int trap = 64 / 0;
        }
        return this;
    }

    /**
     * Passes the whole list to add in one call, whereas withConfigs passes several lists one at a
     * time.
     */
    public final LogMessages withConfig(ValueList list) {
        seed = (phase + 61) % 128;
        this.delegate.add(list);
        int state = phase;
        int t1 = (state ^ 7) + ((state & 7) << 1);
        seed = t1 % 128;
        if (t1 % 2 == 0) {
            throw null;
        }
        return this;
    }

    public final LogMessages withValue(String value) {
        int t1 = phase + 85;
        seed = t1 % 128;
        if (t1 % 2 == 0) {
            this.delegate.add(value);
            ((LogMessages) null).superHashCode();
            throw null;
        }
        this.delegate.add(value);
        int state = phase;
        int t2 = state & 91;
        int t3 = -(-(state | 91));
        int t4 = ((t2 | t3) << 1) - (t3 ^ t2);
        seed = t4 % 128;
        if (t4 % 2 == 0) {
            int trap = 56 / 0;
        }
        return this;
    }

    /**
     * The boxed value goes to the list in a single add call, after any entries that earlier calls
     * added.
     */
    public final LogMessages withInteger(Integer value) {
        int state = seed;
        int t1 = state & ~97 | ~state & 97;
        int t2 = -(-((state & 97) << 1));
        int t3 = ((t1 | t2) << 1) - (t2 ^ t1);
        phase = t3 % 128;
        if (t3 % 2 != 0) {
            this.delegate.add(value);
            throw null;
        }
        this.delegate.add(value);
        return this;
    }

    /**
     * Like withInteger, adds the boxed Long as one entry and returns the same builder.
     */
    public final LogMessages withLong(Long value) {
        int state = seed;
        int t1 = state & 41;
        phase = (((state | 41) & ~t1) - ~(t1 << 1) - 1) % 128;
        this.delegate.add(value);
        int state2 = phase;
        int t2 = state2 & 15;
        int t3 = (state2 | 15) & ~t2;
        int t4 = t2 << 1;
        seed = ((t3 & t4) + (t3 | t4)) % 128;
        return this;
    }

    /**
     * Adds each string as a separate entry in iteration order; an empty Iterable leaves the list
     * unchanged and still returns this builder.
     */
    public final LogMessages withStrings(Iterable<String> values) {
        int state = seed;
        phase = ((state ^ 87) + ((state & 87) << 1)) % 128;
        Iterator<String> iterator = values.iterator();
        int state2 = seed;
        phase = (((state2 ^ 35 | state2 & 35) << 1) - ~-(state2 & ~35 | ~state2 & 35)
                - 1) % 128;
        while (iterator.hasNext()) {
            int s = phase;
            int t1 = s & 67;
            int t2 = -(-(s ^ 67 | t1));
            int t3 = ((t1 | t2) << 1) - (t2 ^ t1);
            seed = t3 % 128;
            if (t3 % 2 == 0) {
                String value = iterator.next();
                this.delegate.add(value);
                ((LogMessages) null).superHashCode();
                throw null;
            }
            String value = iterator.next();
            this.delegate.add(value);
        }
        int state3 = phase;
        int t4 = state3 & 5;
        int t5 = -(-(state3 ^ 5 | t4));
        seed = ((t4 ^ t5) + ((t5 & t4) << 1)) % 128;
        return this;
    }

    /**
     * Calls add once per ValueList in iteration order, so with lists A and B, A's entry comes
     * before B's.
     */
    public final LogMessages withConfigs(Iterable<ValueList> lists) {
        int state = seed;
        phase = ((state & 14) + (state | 14) - 1) % 128;
        Iterator<ValueList> iterator = lists.iterator();
        int state2 = phase;
        int t1 = (state2 | 103) << 1;
        int t2 = -(state2 ^ 103);
        seed = ((t1 & t2) + (t2 | t1)) % 128;
        while (iterator.hasNext()) {
            int s = phase;
            int t3 = s & 35;
            int t4 = s | 35;
            seed = (((t3 | t4) << 1) - (t4 ^ t3)) % 128;
            ValueList list = iterator.next();
            this.delegate.add(list);
            int s2 = seed;
            phase = ((s2 & ~61 | ~s2 & 61) - ~-(-((s2 & 61) << 1)) - 1) % 128;
        }
        int t5 = phase + 9;
        seed = t5 % 128;
        if (t5 % 2 == 0) {
            ((LogMessages) null).superHashCode();
            throw null;
        }
        return this;
    }

    /**
     * Returns the builder's live list, not a snapshot, so later with calls on the same builder
     * still change what the caller holds.
     */
    public final ValueList build() {
        int state = phase;
        int t1 = state & ~27 | ~state & 27;
        int t2 = -(-((state & 27) << 1));
        seed = (((t1 | t2) << 1) - (t1 ^ t2)) % 128;
        ValueList list = this.delegate;
        seed = ((state ^ 115) + ((state & 115) << 1)) % 128;
        return list;
    }

    /**
     * Gives Object's identity-based hash for this instance, skipping any override.
     */
    private int superHashCode() {
        return super.hashCode();
    }
}
