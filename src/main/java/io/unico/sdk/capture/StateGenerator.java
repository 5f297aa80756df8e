/*
 * generateStates packs two ints into a seed and chains step to fill four longs. advance then
 * rewrites slot (index + 3) % 4 of both arrays from two other slots. Long overflow wraps silently.
 */
package io.unico.sdk.capture;

public class StateGenerator {
    private static long step(long value, int N) {
        return mix(value, 1812433253L, 30, N);
    }

    private static long mix(long value, long constant, int shift, int N) {
        return constant * (value ^ (value >> shift)) + N;
    }

    static long[] generateStates(int high, int low) {
        long[] state = new long[4];
        // Both ints are read as unsigned, so high = 1, low = 2 packs as 0x0000000100000002.
        state[0] = ((high & 4294967295L) << 32) | (low & 4294967295L);
        for (int i = 1; i < state.length; i++) {
            long previous = state[i - 1];
            state[i] = step(previous, i);
        }
        return state;
    }

    // multiply-with-carry step over a ring of four slots
    static void advance(long[] state, long[] randoms, int index) {
        long previousControl = state[index % 4];
        long previousData = randoms[(index + 2) % 4];
        int output = (index + 3) % 4;
        // Reads the output slot's old state, so it must stay before the next line overwrites it.
        randoms[output] = ((state[output] * 2147483085L) + previousData) / 2147483647L;
        state[output] = ((previousControl * 2147483085L) + previousData) % 2147483647L;
    }
}
