/*
 * Derives a four-long state from two ints and advances it in place: generate seeds state0 from the
 * ints and each later word from the previous one through mix.
 */
package io.unico.internal;

public class AnalysisRequest {
    public static long[] generate(int seedHigh, int seedLow) {
        // Masking both halves keeps a negative seedLow from sign-extending over the seedHigh bits.
        long state0 = (long) seedLow & 0xFFFFFFFFL | ((long) seedHigh & 0xFFFFFFFFL) << 32;
        long state1 = mix(state0, 1);
        long state2 = mix(state1, 2);
        long state3 = mix(state2, 3);
        return new long[]{state0, state1, state2, state3};
    }

    private static long mix(long value, int step) {
        return mixStep(value, 0x6C078965L, 30, step);
    }

    public static void step(long[] state, long[] output, int index) {
        long value = state[index % 4];
        long previous = output[(index + 2) % 4];
        // Slot (index+3)%4 receives both the new output and the new state word.
        int outputIndex = (index + 3) % 4;
        output[outputIndex] = (state[outputIndex] * 0x7FFFFDCDL + previous) / 0x7FFFFFFFL;
        state[outputIndex] = (value * 0x7FFFFDCDL + previous) % 0x7FFFFFFFL;
    }

    private static long mixStep(long value, long multiplier, int rotation, int index) {
        return multiplier * (value ^ (value >> rotation)) + index;
    }
}
