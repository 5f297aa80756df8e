/*
 * Applies in-place modular transform steps to 1024-entry short arrays, reading each entry as an
 * unsigned 16-bit value and reducing results through ModularReduction. butterflyTransform combines
 * element pairs at growing strides using factors from a second array, multiplyPointwise multiplies
 * two arrays entry by entry into the first, and permuteBitReversed reorders entries using a table
 * loaded once at class initialization.
 */
package o;

import java.nio.ByteBuffer;

class NttTransform
{
    // Bit-reversal permutation table for 1024 coefficients
    private static final short[] bitReverseOrder;

    // In-place butterfly passes; 36867 (3 * 12289) keeps the difference non-negative before reduction
    static void butterflyTransform(final short[] array, final short[] array2) {
        // The loop runs i = 0, 2, 4, 6, 8 and each pass does two layers, at strides 1 << i and 1
        // << (i + 1), so ten layers cover strides 1 through 512.
        for (int i = 0; i < 10; i += 2) {
            for (int j = 1 << i + 0, k = 0; k < j; ++k) {
                int n = 0;
                // The factor index n restarts for each k, so it reaches 511 when j = 1 but stays 0
                // when j = 512; n2 < 1023 keeps n2 + j within 1023.
                for (int n2 = k; n2 < 1023; n2 += j * 2, ++n) {
                    final int n3 = array[n2] & 0xFFFF;
                    final int n4 = array[n2 + j] & 0xFFFF;
                    final short n5 = array2[n];
                    // This layer stores the sum without reducing it; the second layer of the pass
                    // applies reduceSum.
                    array[n2] = (short)(n3 + n4);
                    array[n2 + j] = ModularReduction.reduceProduct(n5 * (n3 + 36867 - n4));
                }
            }
            final int n6 = 1 << i + 1;
            for (int l = 0; l < n6; ++l) {
                int n7 = 0;
                for (int n8 = l; n8 < 1023; n8 += n6 * 2, ++n7) {
                    final int n9 = array[n8] & 0xFFFF;
                    final int n10 = array[n8 + n6] & 0xFFFF;
                    final short n11 = array2[n7];
                    array[n8] = ModularReduction.reduceSum((short)(n9 + n10));
                    array[n8 + n6] = ModularReduction.reduceProduct(n11 * (n9 + 36867 - n10));
                }
            }
        }
    }
    
    static void multiplyPointwise(final short[] array, final short[] array2) {
        for (int i = 0; i < 1024; ++i) {
            final int n = array[i] & 0xFFFF;
            array[i] = ModularReduction.reduceProduct((array2[i] & 0xFFFF) * n);
        }
    }
    
    static void permuteBitReversed(final short[] array) {
        for (int n = 0; n < 1024; ++n) {
            final short n2 = NttTransform.bitReverseOrder[n];
            // Swapping only when n < n2 exchanges each pair once, since a second swap at n2 would
            // undo the first.
            if (n < n2) {
                final short n3 = array[n];
                array[n] = array[n2];
                array[n2] = n3;
            }
        }
    }
    
    static {
        final short[] array;
        try {
            array = new short[1024];
            final short[] array2 = new short[1024];
            ByteBuffer.wrap("".getBytes("ISO-8859-1")).asShortBuffer().get(array2, 0, array2.length);
            System.arraycopy(array2, 0, array, 0, array2.length);
        }
        catch (final Throwable t) {
            // The throw lets the compiler treat array as definitely assigned after the try, though
            // sneakyThrow never returns.
            throw sneakyThrow(t);
        }
        bitReverseOrder = array;
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the throwable propagates as is, without being
        // wrapped.
        throw (T) thrown;
    }
}
