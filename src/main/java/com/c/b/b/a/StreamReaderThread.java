/*
 * Drains an InputStream on its own thread: run reads it line by line through a BufferedReader and
 * appends each line, followed by a string that decode rebuilds from the byte table key, to a
 * StringBuilder, and getText returns what has been collected. getText holds the full text only
 * once run has reached the end of the stream, so it should be read after the thread has finished.
 * Alongside this, run, getText and decode each step the static counters marker, accumulator, state
 * and phase with additions reduced % 128. These counters belong to the class, so every instance
 * updates the same values.
 */
package com.c.b.b.a;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

final class StreamReaderThread extends Thread {
    /**
     * A class-wide counter; Java's % keeps the sign of the dividend, so a negative sum stays
     * negative after % 128.
     */
    private static int state;
    private static int phase = 1;
    private static int accumulator = 1;
    // Encoded table read by decode()
    private static byte[] key = {24, 76, 65, -1};
    private static int marker = 86;
    /**
     * Read only by run, which closes it once readLine returns null.
     */
    private final BufferedReader reader;
    /**
     * Written only by run and read by getText; StringBuilder has no locking, so a read made while
     * run is still appending can return partial text.
     */
    private final StringBuilder output;

    public StreamReaderThread(final InputStream inputStream) {
        // An InputStreamReader built without a charset decodes with the platform default.
        reader = new BufferedReader(new InputStreamReader(inputStream));
        output = new StringBuilder();
    }

    public final String getText() {
        int current = marker;
        // mixed works out to marker + 105 mod 128, because (c | m) * 2 - (c ^ m) = c + m; marker
        // then becomes mixed + 39, so a marker of 86 gives mixed 63 and then marker 102.
        int doubled = (current ^ 0x69 | current & 0x69) << 1;
        int negated = -(current & ~0x69 | ~current & 0x69);
        int mixed = (((doubled | negated) << 1) - (negated ^ doubled)) % 128;
        accumulator = mixed;
        marker = ((mixed ^ 0x28) + ((mixed & 0x28) << 1) - 1) % 128;
        int currentPhase = phase;
        // sum is phase + 107, and its parity picks which branch updates the counters; with phase 1
        // the sum is 108, which is even, so the else branch runs.
        int sum = (currentPhase ^ 0x6b) - ~((currentPhase & 0x6b) << 1) - 1;
        state = sum % 128;
        int parity = sum % 2;
        int flag = 0;
        int next;
        if (parity != 0) {
            int common = mixed & 0x29;
            int shifted = (marker = (common - ~(mixed ^ 0x29 | common) - 1) % 128) + 116;
            next = ~shifted + (shifted << 1);
        } else {
            int xor = mixed ^ 0x65;
            int twice = (mixed & 0x65 | xor) << 1;
            int negXor = -xor;
            int reduced = ((twice ^ negXor) + ((negXor & twice) << 1)) % 128;
            marker = reduced;
            int low = reduced & 7;
            int total = low + (reduced ^ 7 | low);
            accumulator = total % 128;
            if (total % 2 != 0) {
                flag = 1;
            }
            next = ((reduced | 0x5b) << 1) - (~reduced & 0x5b | reduced & ~0x5b);
        }
        accumulator = next % 128;
        // The returned value is only the buffered text; the counter work around it never changes
        // it.
        String result = output.toString();
        int latest = marker;
        if (flag != 1) {
            int twice = (latest ^ 0x3d | latest & 0x3d) << 1;
            int negXor = -(~latest & 0x3d | latest & ~0x3d);
            accumulator = (((twice | negXor) << 1) - (twice ^ negXor)) % 128;
        } else {
            int common = latest & 0x45;
            accumulator = (((latest | 0x45) & ~common) + (common << 1)) % 128;
        }
        // stepped is phase + 3, because ~x + 2x equals x - 1.
        int step = phase + 4;
        int stepped = ~step + (step << 1);
        state = stepped % 128;
        if (stepped % 2 != 0) {
            int xor = latest ^ 0xb;
            int reduced = ((latest & 0xb | xor) << 1) - xor;
            accumulator = reduced % 128;
            if (reduced % 2 == 0) {
                throw null;
            }
            return result;
        }
        int acc = accumulator;
        int common = acc & 0x7d;
        int either = acc ^ 0x7d | common;
        // marker becomes accumulator + 125 mod 128.
        marker = ((common & either) + (either | common)) % 128;
        return result;
    }

    @Override
    public final void run() {
        int acc = accumulator;
        // marker becomes accumulator + 83, and accumulator then becomes marker + 23, each mod 128.
        int reduced = ((acc ^ 0x54) + ((acc & 0x54) << 1) - 1) % 128;
        marker = reduced;
        int common = reduced & 0x17;
        int either = reduced ^ 0x17 | common;
        accumulator = (((common | either) << 1) - (common ^ either)) % 128;
        try {
            String line;
            // readLine strips the line terminator and returns null at end of stream, which ends
            // the loop.
            while ((line = reader.readLine()) != null) {
                int before = accumulator;
                int withMask = before | 0x7b;
                marker = ((withMask << 1) - (~(before & 0x7b) & withMask)) % 128;
                // seed works out to key[3] + 1 narrowed to byte: the first sum adds 2 to key[3],
                // and ~x + 2x subtracts 1.
                byte last = key[3];
                int lastXor = last ^ 2;
                int lastSum = ((last & 2 | lastXor) << 1) - ~-lastXor - 1;
                byte seed = (byte) (~lastSum + (lastSum << 1));
                // decode's result is appended directly after each line's text, in place of the
                // terminator that readLine removed.
                output.append(line + decode(seed, seed, seed));
                int after = accumulator;
                int afterMask = after | 0x43;
                // mixed is accumulator + 67 mod 128, and value then becomes mixed + 5.
                int mixed = ((afterMask << 1) - (~(after & 0x43) & afterMask)) % 128;
                marker = mixed;
                int low = mixed & 5;
                int rest = (mixed | 5) & ~low;
                int twice = -(-(low << 1));
                int value = ((rest & twice) + (twice | rest)) % 128;
                accumulator = value;
                int currentPhase = phase;
                int xor = currentPhase ^ 0x1f;
                int both = currentPhase & 0x1f;
                int doubled = (xor ^ both | xor & both) << 1;
                int negated = -(currentPhase & ~0x1f | ~currentPhase & 0x1f);
                int shared = doubled & negated;
                int joined = negated ^ doubled | shared;
                // total equals phase + 31, and its parity chooses between the two marker updates
                // below.
                int total = (shared & joined) + (joined | shared);
                state = total % 128;
                if (total % 2 != 0) {
                    int xor17 = value ^ 0x17;
                    marker = (((value & 0x17 | xor17) << 1) - xor17) % 128;
                    int common4b = value & 0x4b;
                    int either4b = -(-(value ^ 0x4b | common4b));
                    marker = ((common4b ^ either4b) + ((common4b & either4b) << 1)) % 128;
                    marker = (((value ^ 0x49 | value & 0x49) << 1) - (~value & 0x49 | value & ~0x49)) % 128;
                } else {
                    value += 32;
                    // marker becomes value + 31 (the + 32 above, then minus 1 from ~x + 2x), and
                    // shifted adds 65 more.
                    int shifted = (marker = (~value + (value << 1)) % 128) + 65;
                    int wrapped = shifted % 128;
                    accumulator = wrapped;
                    if (shifted % 2 != 0) {
                        marker = ((wrapped ^ 0xe) + ((wrapped & 0xe) << 1) - 1) % 128;
                        // Skips only the marker update at the bottom of the loop; this line has
                        // already been appended.
                        continue;
                    }
                }
                int latest = accumulator;
                int low1f = latest & 0x1f;
                int rest1f = (latest | 0x1f) & ~low1f;
                int twice1f = -(-(low1f << 1));
                // marker becomes accumulator + 62 mod 128.
                marker = (((rest1f | twice1f) << 1) - (rest1f ^ twice1f)) % 128;
            }
            int current = marker;
            accumulator = ((current ^ 0x73) + ((current & 0x73) << 1)) % 128;
            // Reached only when readLine returns null; an IOException from reading or closing goes
            // to the catch instead.
            reader.close();
            int closed = marker;
            int xor2d = closed & ~0x2d | ~closed & 0x2d;
            int twice2d = -(-((closed & 0x2d) << 1));
            int settled = (((xor2d | twice2d) << 1) - (twice2d ^ xor2d)) % 128;
            accumulator = settled;
            int shifted = (settled + 69) % 128;
            marker = shifted;
            int step = state + 34;
            int stepped = ~step + (step << 1);
            // phase becomes state + 33 mod 128, and an odd result returns here, ending the thread
            // normally.
            phase = stepped % 128;
            if (stepped % 2 != 0) {
                int xor0f = shifted ^ 0xf;
                accumulator = (((shifted & 0xf | xor0f) << 1) - ~-xor0f - 1) % 128;
                accumulator = (shifted + 17) % 128;
                int doubledMask = (shifted | 0x2d) << 1;
                int negMask = -(shifted & ~0x2d | ~shifted & 0x2d);
                int masked = ((doubledMask & negMask) + (negMask | doubledMask)) % 128;
                accumulator = masked;
                int low1 = masked & 1;
                int rest1 = (masked | 1) & ~low1;
                int twice1 = low1 << 1;
                marker = ((rest1 ^ twice1) + ((twice1 & rest1) << 1)) % 128;
                return;
            }
            int xor0d = settled & ~0xd | ~settled & 0xd;
            int twice0d = -(-((settled & 0xd) << 1));
            int finalMarker = ((xor0d & twice0d) + (xor0d | twice0d)) % 128;
            marker = finalMarker;
            int either71 = finalMarker | 0x71;
            accumulator = ((either71 << 1) - (either71 & ~(finalMarker & 0x71))) % 128;
            ((StreamReaderThread) null).superHashCode();
            throw null;
        } catch (IOException e) {
            // The thread ends quietly, and output keeps every line that was appended before the
            // failure.
            return;
        }
    }

    // Rebuilds a string from the encoded table
    private static String decode(byte lengthSeed, int indexSeed, int valueSeed) {
        // The counters advance in a chain: marker becomes accumulator + 33, accumulator becomes
        // marker + 43, and marker then adds 13, and the parity of that sum picks a branch.
        int acc = accumulator;
        int first = (((acc | 0x21) << 1) - (acc ^ 0x21)) % 128;
        marker = first;
        int common = first & 0x2b;
        int either = -(-(first ^ 0x2b | common));
        int mixed = ((common & either) + (common | either)) % 128;
        accumulator = mixed;
        int xor = mixed ^ 0xd;
        int doubled = (mixed & 0xd | xor) << 1;
        int negated = -xor;
        int sum = (doubled & negated) + (negated | doubled);
        marker = sum % 128;
        int parity = sum % 2;
        int currentState = state;
        adjust: {
            if (parity != 0) {
                // added is state + 99, and phase becomes added + 6888 (0x1ae8).
                int added = (currentState & ~0x63 | ~currentState & 0x63) + ((currentState & 0x63) << 1);
                int shared = added & 0x1ae8;
                int joined = -(-(added ^ 0x1ae8 | shared));
                phase = (shared & joined) + (shared | joined);
                if (added >>> 2 != 0) {
                    break adjust;
                }
            } else {
                int xor4d = currentState & ~0x4d | ~currentState & 0x4d;
                int twice4d = (currentState & 0x4d) << 1;
                int added = (xor4d & twice4d) + (twice4d | xor4d);
                phase = added % 128;
                if (added % 2 != 0) {
                    break adjust;
                }
            }
            int common21 = mixed & 0x21;
            marker = (common21 + (mixed ^ 0x21 | common21)) % 128;
            int xor63 = mixed ^ 0x63;
            int twice63 = (mixed & 0x63 | xor63) << 1;
            int neg63 = -xor63;
            marker = (((twice63 | neg63) << 1) - (neg63 ^ twice63)) % 128;
        }
        // The seeds become starting values by the identity (a | b) * 2 - (a ^ b) = a + b: index =
        // 3 - 2 * indexSeed, value = 10 - 4 * valueSeed and length = 1 - 4 * lengthSeed; for
        // example, a seed of -1 gives index 5, value 14 and length 5.
        int negIndex = -(indexSeed * 2);
        int low3 = negIndex & 3;
        int either3 = -(-(negIndex ^ 3 | low3));
        int index = ((low3 | either3) << 1) - (either3 ^ low3);
        int negValue = -(valueSeed * 4);
        int value = (negValue ^ 0xa) + ((negValue & 0xa) << 1);
        int negLength = -(lengthSeed * 4);
        int length = ((negLength | 1) << 1) - ~-(~negLength & 1 | negLength & ~1) - 1;
        byte[] table = key;
        // length must be at least 1, because the loop stores into bytes[0] before it compares
        // against length.
        byte[] bytes = new byte[length];
        int position;
        prepare: {
            if (table == null) {
                int low9 = mixed & 9;
                int reduced9 = (((mixed | 9) & ~low9) - ~-(-(low9 << 1)) - 1) % 128;
                marker = reduced9;
                accumulator = ((reduced9 ^ 0x23) + ((reduced9 & 0x23) << 1)) % 128;
                accumulator = (((reduced9 | 0x1d) << 1) - (reduced9 ^ 0x1d)) % 128;
            } else {
                int current = marker;
                int low15 = current & 0x15;
                accumulator = (low15 - ~(current ^ 0x15 | low15) - 1) % 128;
                int added4b = (current & ~0x4b | ~current & 0x4b) + ((current & 0x4b) << 1);
                accumulator = added4b % 128;
                // An odd added4b (marker + 75) starts copying with value as derived from the seed;
                // otherwise value is replaced by length - value at the end of this block.
                if (added4b % 2 != 0) {
                    position = 0;
                    break prepare;
                }
            }
            int stateNow = state;
            int added17 = (stateNow ^ 0x17) + ((stateNow & 0x17) << 1);
            phase = added17 % 128;
            if (added17 % 2 == 0) {
                int current = marker;
                int low3d = current & 0x3d;
                accumulator = (low3d + (current ^ 0x3d | low3d)) % 128;
            }
            int current = marker;
            accumulator = (((current | 0x26) << 1) - (current ^ 0x26) - 1) % 128;
            int added18 = (stateNow ^ 0x18) + ((stateNow & 0x18) << 1) - 1;
            phase = added18 % 128;
            int parity18 = added18 % 2;
            int low2d = current & 0x2d;
            if (parity18 == 0) {
                int twice2d = (current ^ 0x2d | low2d) << 1;
                int neg2d = -(~low2d & (current | 0x2d));
                accumulator = (((twice2d | neg2d) << 1) - (neg2d ^ twice2d)) % 128;
                accumulator = ((current ^ 6) + ((current & 6) << 1) - 1) % 128;
            } else {
                int rest2d = (current | 0x2d) & ~low2d;
                int twice2d = low2d << 1;
                accumulator = (((rest2d | twice2d) << 1) - (twice2d ^ rest2d)) % 128;
            }
            position = 0;
            // step is 1 - value, so the assignment below sets value to length + step - 1, which is
            // length - value.
            int step = -~-value;
            int latest = marker;
            accumulator = (((latest | 0x69) << 1) - (latest ^ 0x69)) % 128;
            value = ((length | step) << 1) - (step ^ length) - 1;
        }
        while (true) {
            // index goes up by one before each read, so reads begin one past the index derived
            // from the seed.
            int low1 = index & 1;
            int either1 = index ^ 1 | low1;
            index = (low1 ^ either1) + ((either1 & low1) << 1);
            // next is position + 1: the first sum adds 106, and adding ~0x68 subtracts 105.
            int added6a = (position & 0x6a) + (position | 0x6a);
            int next = (added6a ^ 0xffffff97) + ((added6a & ~0x68) << 1);
            // Each slot is filled before the end test, so the returned string holds exactly length
            // bytes.
            bytes[position] = (byte) value;
            if (next == length) {
                int acc4b = accumulator;
                int low4b = acc4b & 0x4b;
                marker = (low4b + (acc4b ^ 0x4b | low4b)) % 128;
                // This constructor sets each char's high byte to 0 and its low byte to the byte's
                // unsigned value, giving chars 0 to 255.
                String result = new String(bytes, 0);
                int current = marker;
                int xor19 = current ^ 0x19;
                int twice19 = (current & 0x19) << 1;
                accumulator = (((xor19 | twice19) << 1) - (twice19 ^ xor19)) % 128;
                return result;
            }
            int current = marker;
            int low61 = current & 0x61;
            int either61 = -(-(current | 0x61));
            int reduced = ((low61 ^ either61) + ((either61 & low61) << 1)) % 128;
            accumulator = reduced;
            int shared61 = reduced & 0x61;
            int added61 = ((reduced ^ 0x61 | shared61) << 1) - (~shared61 & (reduced | 0x61));
            marker = added61 % 128;
            byte entry;
            if (added61 % 2 != 0) {
                entry = table[index];
                int trap = 52 / 0;
            } else {
                entry = table[index];
            }
            marker = ((reduced & ~0x2f | ~reduced & 0x2f) + ((reduced & 0x2f) << 1)) % 128;
            position = next;
            // delta is 1 - entry, so the update below subtracts the table entry from value: each
            // stored byte is the previous one minus table[index].
            int delta = -~-entry;
            int latest = marker;
            accumulator = (((latest | 0x69) << 1) - (latest ^ 0x69)) % 128;
            value = ((value | delta) << 1) - (delta ^ value) - 1;
        }
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
