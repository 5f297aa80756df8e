/*
 * Pairs an Optional result with a certificate array as public fields and gives value equality over
 * both. Static helpers pass bytes through ByteCodec, scan an iterator for the first item a
 * function accepts, and read System.nanoTime in milliseconds. Each static helper, equals and
 * hashCode step the static counters sequence and lastValue modulo 128. In several of them the
 * parity of the stepped value decides whether the method returns or throws.
 */
package com.welrorel.protection.util;

import com.welrorel.protection.i.Charsets;
import com.welrorel.protection.functional.Function;


import com.welrorel.protection.functional.Optional;

import java.security.cert.Certificate;
import java.util.Arrays;
import java.util.Iterator;
import java.util.concurrent.TimeUnit;

import codec.ByteCodec;
import error.EncodingException;

/**
 * Holds an optional result with its certificates, plus encoding and lookup helpers.
 */
public final class CertificateResult {
    private static int sequence = 1;
    private static int lastValue;
    /**
     * Both fields are null after the no-arg constructor; equals and hashCode call result's own
     * methods, so a null result makes them throw NullPointerException.
     */
    public Optional<String> result;
    public Certificate[] certificates;

    public static String decode(byte[] bytes) {
        // String(byte[]) uses the platform default charset, while encode uses Charsets.UTF8.
        String decoded = new String(ByteCodec.decode(bytes));
        int last = lastValue;
        int both = last & 0x37;
        int either = last ^ 0x37 | both;
        // next is lastValue plus 0x37; an even value, such as 56 from lastValue 1, raises
        // NullPointerException instead of returning.
        int next = (both ^ either) + ((either & both) << 1);
        sequence = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return decoded;
    }

    public static byte[] encode(String text) throws EncodingException {
        int current = sequence;
        // next is sequence plus 0x47; the starting sequence 1 gives 72, which is even, so the
        // encoded bytes are returned.
        int next = (current ^ 0x47) + ((current & 0x47) << 1);
        lastValue = next % 128;
        int parity = next % 2;
        try {
            if (parity == 0) {
                return ByteCodec.encode(text.getBytes(Charsets.UTF8));
            }
            ByteCodec.encode(text.getBytes(Charsets.UTF8));
            throw null;
        } catch (RuntimeException e) {
            throw new EncodingException(e);
        }
    }

    public static <T> Optional<T> findFirst(Iterator<T> iterator,
            Function<? super T, Boolean> function) {
        while (iterator.hasNext()) {
            int current = sequence;
            int diff = current ^ 0x6f;
            int carry = (current & 0x6f) << 1;
            // next is sequence plus 0x6f; on an odd value, one item is taken and tested before a
            // NullPointerException is raised.
            int next = (diff ^ carry) + ((carry & diff) << 1);
            lastValue = next % 128;
            if (next % 2 != 0) {
                function.apply(iterator.next()).booleanValue();
                ((CertificateResult) null).superHashCode();
                throw null;
            }
            T item = iterator.next();
            // A null Boolean from the function throws NullPointerException when it is unboxed.
            if (function.apply(item).booleanValue()) {
                Optional found = Optional.of(item);
                int last = lastValue;
                int foundDiff = last ^ 0x69;
                // foundNext is lastValue plus 0x69, because twice (a|b) minus (a^b) equals a+b; an
                // even sum throws instead of returning the match.
                int foundNext = ((last & 0x69 | foundDiff) << 1) - foundDiff;
                sequence = foundNext % 128;
                if (foundNext % 2 == 0) {
                    throw null;
                }
                return found;
            }
            int last = lastValue;
            sequence = ((last & 1) + (last | 1)) % 128;
        }
        // Reached when the iterator runs out with no match, including when it starts empty.
        Optional<T> empty = Optional.empty();
        int last = lastValue;
        int both = last & 0x53;
        int either = -(-(last | 0x53));
        sequence = ((both ^ either) + ((either & both) << 1)) % 128;
        return empty;
    }

    public CertificateResult() {
    }

    public CertificateResult(Optional<String> result, Certificate[] certificates) {
        this.result = result;
        this.certificates = certificates;
    }

    @Override
    public final boolean equals(Object o) {
        int current = lastValue;
        int both = current & 0x37;
        // mixed is lastValue plus 0x37; it is stored in sequence and reused below.
        int mixed = (both + (current ^ 0x37 | both)) % 128;
        sequence = mixed;
        if (this == o) {
            int sameBoth = current & 0x67;
            int sameEither = current ^ 0x67 | sameBoth;
            sequence = ((sameBoth ^ sameEither) + ((sameBoth & sameEither) << 1)) % 128;
            current += 102;
            // ~c + 2c equals c - 1, so next is lastValue plus 101; an even value throws even when
            // o is this same object.
            int next = ~current + (current << 1);
            sequence = next % 128;
            if (next % 2 == 0) {
                throw null;
            }
            return true;
        }
        if (o != null) {
            int nonNullBoth = mixed & 0x6d;
            lastValue = (nonNullBoth + (mixed ^ 0x6d | nonNullBoth)) % 128;
            // Comparing getClass rather than using instanceof means only exact CertificateResult
            // instances can compare equal.
            if (getClass() == o.getClass()) {
                CertificateResult other = (CertificateResult) o;
                if (result.equals(other.result)) {
                    // Arrays.equals compares the arrays element by element using each
                    // certificate's equals, and treats two null arrays as equal.
                    boolean equals = Arrays.equals(certificates, other.certificates);
                    int seq = sequence;
                    lastValue = ((seq & ~0x23 | ~seq & 0x23) + ((seq & 0x23) << 1)) % 128;
                    return equals;
                }
                int last = lastValue;
                int diffBoth = last & 0x6b;
                int diffEither = -(-(last ^ 0x6b | diffBoth));
                sequence = ((diffBoth ^ diffEither) + ((diffEither & diffBoth) << 1)) % 128;
                return false;
            }
        }
        int seq = sequence;
        int seqBoth = seq & 0x15;
        int only = (seq | 0x15) & ~seqBoth;
        int doubled = -(-(seqBoth << 1));
        // next is sequence plus 0x15; an odd value divides by zero and raises ArithmeticException,
        // otherwise a null or other-class o gives false.
        int next = (only ^ doubled) + ((only & doubled) << 1);
        lastValue = next % 128;
        if (next % 2 != 0) {
            int quotient = 66 / 0;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int current = lastValue;
        int both = current & 0x71;
        int either = -(-(current ^ 0x71 | both));
        int next = (both & either) + (either | both);
        sequence = next % 128;
        int hash;
        // next is lastValue plus 0x71; lastValue 0 gives 113, which is odd, so the else branch
        // computes the hash.
        if (next % 2 == 0) {
            int resultHash = result.hashCode();
            // This is the result hash minus 84, shifted right without sign by
            // Arrays.hashCode(certificates), whose low five bits set the shift distance.
            hash = (resultHash ^ 0xffffffad) + ((resultHash & ~0x52) << 1) - 1 >>> Arrays.hashCode(certificates);
        } else {
            int scaled = result.hashCode() * 31;
            int certificatesHash = -(-Arrays.hashCode(certificates));
            int common = scaled & certificatesHash;
            int carry = (scaled ^ certificatesHash | common) << 1;
            int negated = -((scaled | certificatesHash) & ~common);
            // carry plus negated equals scaled plus certificatesHash, so hash is 31 times
            // result.hashCode() plus Arrays.hashCode(certificates).
            hash = ((negated & carry) << 1) + (carry ^ negated);
        }
        // -2 - ~x equals x - 1, so sequence becomes lastValue plus 97.
        sequence = (-2 - ~(lastValue + 98)) % 128;
        return hash;
    }

    /**
     * Monotonic clock reading in milliseconds.
     */
    public static long elapsedMillis() {
        int current = lastValue;
        sequence = ((current ^ 0x10) + ((current & 0x10) << 1) - 1) % 128;
        // System.nanoTime counts from an arbitrary origin, so these readings only mean something
        // as differences within one running JVM.
        long millis = TimeUnit.NANOSECONDS.toMillis(System.nanoTime());
        int last = lastValue;
        int diff = last ^ 0x11;
        int carry = (last & 0x11 | diff) << 1;
        int negated = -diff;
        // next is lastValue plus 0x11; an even value raises NullPointerException instead of
        // returning the reading.
        int next = ((carry | negated) << 1) - (carry ^ negated);
        sequence = next % 128;
        if (next % 2 == 0) {
            ((CertificateResult) null).superHashCode();
            throw null;
        }
        return millis;
    }

    /**
     * Returns Object's identity hash; where it is called through a null reference, the call itself
     * throws NullPointerException.
     */
    private int superHashCode() {
        return super.hashCode();
    }
}
