/*
 * Rearranges a char array: up to four chars whose flag bit equals threshold go first, in order,
 * and the rest follow from slot 4.
 */
package io.unico.internal;

public class AnalysisRequestAnalysisStatusRunningAnalysis {
    public int count;
    public int position;

    public static char[] permute(long flags, char[] input, int threshold) {
        int size = input.length;
        char[] output = new char[size];
        int left = 0;
        int right = 4;
        for (int index = 0; index < input.length; ++index) {
            // Example: flags 5, threshold 1, input abcdef puts a,c in slots 0-1 and b,d in 4-5;
            // once right reaches size, e,f fall back to slots 2-3, giving acefbd.
            if (((flags >>> index) & 1) == threshold && left < 4) {
                output[left] = input[index];
                ++left;
                continue;
            }
            if (right < size) {
                output[right] = input[index];
                ++right;
                continue;
            }
            output[left] = input[index];
            ++left;
        }
        return output;
    }
}
