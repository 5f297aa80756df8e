/*
 * Walks a byte array from front to back and yields each element boxed as a Byte through the
 * standard Iterator contract. An index field moves one step per next call, and hasNext compares it
 * with the array length. The static phase and seed fields are shared by every instance and are
 * rewritten on each call.
 */
package com.welrorel.protection.i;

import java.util.Iterator;
import java.util.NoSuchElementException;

final class ByteArrayIterator implements Iterator<Byte> {
    private static int phase = 1;
    private static int seed;
    private byte[] bytes;
    private int index;

    /**
     * Keeps a reference to the caller's array rather than a copy, so later writes to that array
     * show up in the values returned, and iteration starts at position zero.
     */
    ByteArrayIterator(byte[] bytes) {
        this.bytes = bytes;
        this.index = 0;
    }

    @Override
    public final boolean hasNext() {
        int state = seed;
        int t1 = state & 59;
        int t2 = -(-(state ^ 59 | t1));
        phase = ((t1 ^ t2) + ((t1 & t2) << 1)) % 128;
        if (this.index < this.bytes.length) {
            int t3 = state ^ 61;
            int t4 = (state & 61) << 1;
            phase = ((t3 & t4) + (t3 | t4)) % 128;
            state += 65;
            phase = state % 128;
            if (state % 2 == 0) {
                throw null;
            }
            return true;
        }
        int t5 = state & 71;
        int t6 = (state ^ 71 | t5) << 1;
        int t7 = -((state | 71) & ~t5);
        phase = (((t6 | t7) << 1) - (t7 ^ t6)) % 128;
        return false;
    }

    @Override
    public final Byte next() {
        int t1 = seed + 104;
        phase = (~t1 + (t1 << 1)) % 128;
        int current = this.index;
        byte[] array = this.bytes;
        // Once index equals the length nothing is left: for a two-byte array the third call finds
        // index 2 and throws NoSuchElementException.
        if (current == array.length) {
            throw new NoSuchElementException();
        }
        this.index = current + 1;
        Byte value = array[current];
        int state = seed;
        int t2 = (state ^ 73) + ((state & 73) << 1);
        phase = t2 % 128;
        if (t2 % 2 == 0) {
            int trap = 63 / 0;
        }
        return value;
    }
}
