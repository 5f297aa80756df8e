/*
 * Computes shift-and-xor hashes: hashString folds a whole string into a 64-bit value, while
 * findIndex keeps a 30-bit hash of the most recent bytes read from a stream and, after each byte,
 * compares it with the entries of a hash array, returning a one-based position or 0. Both methods
 * read and rewrite four static fields at nearly every step, and the parity of values derived from
 * those fields chooses among paths. A call's result can therefore depend on the state earlier
 * calls left behind. Some paths return 0 without hashing, and some end in a thrown exception. The
 * fields are shared by both methods without locking.
 */
package com.core.base.common.scan;

import java.io.BufferedInputStream;
import java.io.IOException;

// Hashes strings and looks up stream contents against known hashes; the sToken* fields only drive the control flow.
final class TokenScanner {
    /**
     * Most assignments to these fields reduce the new value % 128, which in Java keeps the sign,
     * so those results lie between -127 and 127; a few assignments store unreduced products or
     * shifted values instead.
     */
    private static int sTokenA = 68;
    private static int sTokenB = 1;
    private static int sTokenC = 1;
    private static int sProtection = 0;

    /**
     * A null str yields 0L, because both null paths fall into the trailing part of the hashing
     * block, whose two branches each return 0L. A non-null str reaches the character loop only
     * when that block is left by break; otherwise it also gets 0L. After the loop, the hash is
     * returned or a NullPointerException is thrown, depending on the parity of token values.
     */
    public static long hashString(String str) {
        int tokenB = sTokenB;
        int i = tokenB & 0x45;
        int i1 = -(-(tokenB | 0x45));
        // ((i | i1) << 1) - (i1 ^ i) equals i + i1, and (b & c) + (b | c) equals b + c, so sTokenA
        // becomes (sTokenB + 69) % 128 and i2 is that plus 3; with the initial sTokenB of 1 this
        // gives 70 and 73.
        int i2 = ((sTokenA = (((i | i1) << 1) - (i1 ^ i)) % 128) + 3) % 128;
        sTokenB = i2;
        int i3 = sProtection;
        int i4 = i3 & 0x37;
        int i5 = ~i3 & 0x37 | i3 & ~0x37;
        // i5 | i4 equals sProtection | 0x37, and a - ~b - 1 equals a + b, so i6 is sProtection +
        // 55; its remainder i7 is reused later to pick paths.
        int i6 = i4 - ~(i5 ^ i4 | i5 & i4) - 1;
        int i7 = i6 % 128;
        sTokenC = i7;
        int branch;
        // An even i6 sets branch to 33; the odd path stores 65 or 13, and since only equality with
        // 33 is tested, those two act the same.
        if (i6 % 2 == 0) {
            int i9 = i2 & 0x65;
            int i10 = i2 ^ 0x65 | i9;
            sTokenA = ((i9 & i10) + (i9 | i10)) % 128;
            branch = 33;
        } else {
            int i9 = i2 & 7;
            int i10 = (i2 ^ 7 | i9) << 1;
            int i11 = -(~i9 & (i2 | 7));
            int i12 = ((i10 | i11) << 1) - (i11 ^ i10);
            sTokenA = i12 % 128;
            branch = i12 % 2 != 0 ? 65 : 13;
            int i13 = i2 ^ 0x37;
            int i14 = (i2 & 0x37 | i13) << 1;
            int i15 = -i13;
            sTokenA = ((i14 ^ i15) + ((i15 & i14) << 1)) % 128;
        }
        long hash = 0L;
        hashing: {
            // Leaving this block by break goes on to the hashing code after it; falling out of the
            // if-chain instead reaches the zero-returning part at the end of the block.
            if (branch != 33) {
                int tokenA = sTokenA;
                if (str != null) {
                    int i9 = ((tokenA | 0x76) << 1) - (tokenA ^ 0x76);
                    int i10 = (~i9 + (i9 << 1)) % 128;
                    sTokenB = i10;
                    sTokenA = (((i10 ^ 0x49 | i10 & 0x49) << 1)
                            - (i10 & ~0x49 | ~i10 & 0x49)) % 128;
                    sTokenA = (((i10 | 0x13) << 1) - (i10 ^ 0x13)) % 128;
                    break hashing;
                }
                // A null str on this path falls through to that zero-returning part, so it never
                // reaches the loop.
                tokenA += 80;
                sTokenB = (-2 - ~tokenA) % 128;
            } else if (str == null) {
                sTokenA = (i2 + 35) % 128;
                int i9 = i2 & 0x67;
                int i10 = -(-(i2 ^ 0x67 | i9));
                sTokenA = ((i9 ^ i10) + ((i9 & i10) << 1)) % 128;
            } else {
                // With branch 33 and a non-null str, the string is hashed only when sTokenA + 61
                // is odd; an even sum falls through and returns 0L.
                int i9 = sTokenA + 61;
                int i10 = i9 % 128;
                sTokenB = i10;
                int i11 = i9 % 2 == 0 ? 0 : 1;
                int i12 = i10 & 0x69;
                sTokenA = (((i10 ^ 0x69 | i12) << 1) - ((i10 | 0x69) & ~i12)) % 128;
                if (i11 == 1) {
                    break hashing;
                }
            }
            // i9 is i7 + 0x23 by the (b & c) + (b | c) identity; its parity only chooses which
            // token updates happen, since both branches return 0L.
            int i9 = (i7 & 0x23) + (i7 | 0x23);
            sProtection = i9 % 128;
            if (i9 % 2 != 0) {
                int tokenA = sTokenA;
                int i10 = (tokenA ^ 0x6f | tokenA & 0x6f) << 1;
                int i11 = -(tokenA & ~0x6f | ~tokenA & 0x6f);
                int i12 = ((i10 ^ i11) + ((i11 & i10) << 1)) % 128;
                sTokenB = i12;
                sTokenA = (i12 + 29) % 128;
                int i13 = i12 & 0x6b;
                int i14 = (i12 | 0x6b) & ~i13;
                int i15 = i13 << 1;
                sTokenA = ((i14 ^ i15) + ((i15 & i14) << 1)) % 128;
                return 0L;
            }
            int tokenB1 = sTokenB;
            int i10 = tokenB1 & ~0x2d | ~tokenB1 & 0x2d;
            int i11 = -(-((tokenB1 & 0x2d) << 1));
            int i12 = (((i10 | i11) << 1) - (i11 ^ i10)) % 128;
            sTokenA = i12;
            int i13 = i12 & 0x25;
            int i14 = i12 ^ 0x25 | i13;
            sTokenB = ((i13 ^ i14) + ((i13 & i14) << 1)) % 128;
            return 0L;
        }
        int tokenB1 = sTokenB;
        // i9 is sTokenB + 11; the labelled blocks that follow only update token fields and leave
        // hash at 0.
        int i9 = (tokenB1 & 0xb) + (tokenB1 | 0xb);
        int i10 = i9 % 128;
        sTokenA = i10;
        mix: {
            adjust: {
                if (i9 % 2 != 0) {
                    int i11 = i7 & 0x25;
                    int i12 = (i11 << 1) * i11;
                    sProtection = i12 * 17739;
                    if (i12 >> 3 == 0) {
                        break adjust;
                    }
                } else {
                    int i11 = i7 & 0x25;
                    int i12 = ~i11 & (i7 | 0x25);
                    int i13 = (i11 ^ i12 | i11 & i12) << 1;
                    int i14 = -(~i7 & 0x25 ^ i7 & ~0x25);
                    int i15 = (~i14 & i13 | ~i13 & i14) + ((i14 & i13) << 1);
                    sProtection = i15 % 128;
                    if (i15 % 2 == 0) {
                        break adjust;
                    }
                }
                sTokenB = (i10 + 33) % 128;
                int i11 = (i10 ^ 0xf | i10 & 0xf) << 1;
                int i12 = -(i10 & ~0xf | ~i10 & 0xf);
                sTokenB = ((i11 ^ i12) + ((i11 & i12) << 1)) % 128;
                sTokenB = (((i10 ^ 0x55 | i10 & 0x55) << 1) - (i10 & ~0x55 | ~i10 & 0x55)) % 128;
                break mix;
            }
            sTokenB = (((i10 | 0x35) << 1) - (i10 ^ 0x35)) % 128;
            sTokenB = (((i10 ^ 0x79 | i10 & 0x79) << 1) - ~-(i10 & ~0x79 | ~i10 & 0x79) - 1) % 128;
            i10 += 77;
            sTokenB = i10 % 128;
        }
        int index = 0;
        // str is non-null here, because every null path has already returned 0L.
        while (index < str.length()) {
            int tokenA = sTokenA;
            int i12 = tokenA & ~0x17 | ~tokenA & 0x17;
            int i13 = -(-((tokenA & 0x17) << 1));
            int i14 = ((i12 ^ i13) + ((i13 & i12) << 1)) % 128;
            sTokenB = i14;
            int tokenC = sTokenC;
            int i15 = tokenC & 0x6f;
            int i16 = tokenC ^ 0x6f;
            int i17 = -(-(i16 ^ i15 | i16 & i15));
            int i18 = i15 | i17;
            int i19 = i18 << 1;
            int i20 = -(~(i17 & i15) & i18);
            int i21 = (i19 & i20) + (i20 | i19);
            sProtection = i21 % 128;
            // This parity test changes sTokenA only; it does not affect which characters are
            // hashed.
            if (i21 % 2 != 0) {
                i14 += 77;
                sTokenA = i14 % 128;
            }
            char ch = str.charAt(index);
            // advances index by one
            int i22 = (index ^ 2) + ((index & 2) << 1);
            // i22 is index + 2 by the xor-plus-shifted-and identity, and (i22 << 1) + ~i22 equals
            // i22 - 1; for index 0, i22 is 2 and index becomes 1.
            index = (i22 << 1) + ~i22;
            // Bits 27 and up are moved down by 27 (>> extends the sign), then xored with hash
            // shifted left by 5 (its top 5 bits drop off) and with the character. For "ab", 'a'
            // gives 0 ^ 0 ^ 97 = 97, then 'b' gives 0 ^ 3104 ^ 98 = 3138.
            hash = (hash & ~0x7ffffffL) >> 27 ^ hash << 5 ^ ch;
        }
        int tokenA = sTokenA;
        // After the loop, the hash is returned when sTokenA + 27 and a value taken from
        // sProtection pass the parity or size test below; otherwise control reaches the thrown
        // exception.
        sTokenB = ((tokenA & 0xd) + (tokenA | 0xd)) % 128;
        int i12 = tokenA & 0x25;
        sTokenB = (i12 + (tokenA ^ 0x25 | i12)) % 128;
        int i13 = tokenA + 27;
        int i14 = i13 % 128;
        sTokenB = i14;
        if (i13 % 2 == 0) {
            int i15 = sProtection & 0x35;
            int i16 = i15 * i15;
            // Java uses only the low five bits of an int shift count, and 30464 has none of them
            // set, so i16 is stored unshifted; the hash is returned when i16, a square, is at
            // least 4.
            sTokenC = i16 >>> 30464;
            if (i16 >>> 2 != 0) {
                sTokenA = ((i14 & 0x11) + (i14 | 0x11)) % 128;
                return hash;
            }
        } else {
            int i15 = sProtection;
            int i16 = i15 & 0x3f;
            int i17 = (i15 | 0x3f) & ~i16;
            int i18 = -(-(i16 << 1));
            int i19 = (i17 & i18) + (i17 | i18);
            sTokenC = i19 % 128;
            // i17 + i18 reduces to sProtection + 0x3f, and an odd sum returns the hash.
            if (i19 % 2 != 0) {
                sTokenA = ((i14 & 0x11) + (i14 | 0x11)) % 128;
                return hash;
            }
        }
        int i15 = i14 ^ 0x47;
        sTokenA = (((i14 & 0x47 | i15) << 1) - ~-i15 - 1) % 128;
        // deliberately fails with a NullPointerException
        ((TokenScanner) null).hashCode();
        throw null;
    }

    /**
     * The stream is read one byte at a time until read returns -1 or throws IOException. After
     * each byte, the running hash is compared with the hashes entries in index order, and a return
     * of index + 1 ends the scan. With an empty hashes array, no comparisons happen and the scan
     * reads to the end.
     */
    public static int findIndex(BufferedInputStream bufferedInputStream, long[] hashes) {
        int tokenA = sTokenA;
        int i = ((tokenA ^ 0x31) + ((tokenA & 0x31) << 1)) % 128;
        sTokenB = i;
        int i1 = ((i ^ 0x21) + ((i & 0x21) << 1)) % 128;
        sTokenA = i1;
        int i2 = (i1 ^ 3) + ((i1 & 3) << 1);
        int i3 = i2 % 128;
        sTokenB = i3;
        long hash;
        seed: {
            seedZero: {
                if (i2 % 2 == 0) {
                    int i4 = sProtection;
                    int i5 = i4 & 0x23;
                    int i6 = -(i4 ^ 0x23 | i5);
                    int i7 = i5 & i6;
                    int i8 = ((i5 ^ i6 | i7) << 1) - ((i6 | i5) & ~i7);
                    sTokenC = (i8 ^ 0x281b) + ((i8 & 0x281b) << 1);
                    int i9 = i8 | 5;
                    if ((i9 << 1) - ~-(i9 & ~(i8 & 5)) - 1 != 0) {
                        break seedZero;
                    }
                } else {
                    int i4 = sProtection;
                    int i5 = i4 & 0x75;
                    int i6 = i4 ^ 0x75 | i5;
                    int i7 = i6 << 1;
                    int i8 = -~-(i6 & ~i5);
                    int i9 = -2 - ~((i7 & i8) + (i8 | i7));
                    sTokenC = i9 % 128;
                    if (i9 % 2 != 0) {
                        break seedZero;
                    }
                }
                int i4 = ((i1 & 0x3f) + (i1 | 0x3f)) % 128;
                sTokenB = i4;
                int i5 = i4 ^ 0x57;
                sTokenA = (((i4 & 0x57 | i5) << 1) - i5) % 128;
                // Both paths seed the hash with 0, so a match does not depend on which path the
                // token state takes.
                hash = 0L;
                break seed;
            }
            sTokenA = ((i3 & 0x24) + (i3 | 0x24) - 1) % 128;
            int i4 = i3 ^ 0xf;
            int i5 = (i3 & 0xf | i4) << 1;
            int i6 = -i4;
            int i7 = ((i5 ^ i6) + ((i6 & i5) << 1)) % 128;
            sTokenA = i7;
            int i8 = (i7 | 0x4b) << 1;
            int i9 = -(~i7 & 0x4b | i7 & ~0x4b);
            sTokenB = ((i8 ^ i9) + ((i8 & i9) << 1)) % 128;
            hash = 0L;
        }
        int tokenB = sTokenB;
        sTokenA = (-2 - ~((tokenB ^ 0x40) + ((tokenB & 0x40) << 1))) % 128;
        while (true) {
            int read;
            try {
                // read yields a byte value from 0 to 255, or -1 at the end of the stream.
                read = bufferedInputStream.read();
            } catch (IOException e) {
                // a failed read ends the scan
                break;
            }
            if (read != -1) {
                int tokenA1 = sTokenA;
                int i4 = ((tokenA1 ^ 0x63) + ((tokenA1 & 0x63) << 1)) % 128;
                sTokenB = i4;
                int i5 = (i4 ^ 0x73 | i4 & 0x73) << 1;
                int i6 = -(~i4 & 0x73 | i4 & ~0x73);
                sTokenA = ((i5 ^ i6) + ((i5 & i6) << 1)) % 128;
                int i7 = sProtection;
                int i8 = i7 & ~0x15 | ~i7 & 0x15;
                int i9 = (i7 & 0x15) << 1;
                sTokenC = ((i8 ^ i9) + ((i8 & i9) << 1)) % 128;
                // Each byte moves the earlier bits up by 5, and the mask keeps the low 30 bits, so
                // a byte read k steps ago sits at bits 5k to 5k+7 and is gone once 5k reaches 30:
                // only the last six bytes count. For bytes 1 then 2, the hash is 32 ^ 2 = 34.
                hash = (hash << 5 ^ (char) read) & 0x3fffffffL;
                int i10 = i4 & 0x4b;
                int i11 = i4 ^ 0x4b | i10;
                int i12 = ((i10 | i11) << 1) - (i10 ^ i11);
                sTokenA = i12 % 128;
                // This block only rewrites token fields; it does not change hash.
                advance: {
                    if (i12 % 2 != 0) {
                        int i13 = i7 * 72 << 1;
                        // 24656 & 31 is 16, so the stored value is i13 shifted right by 16, while
                        // the test below shifts by 2.
                        sTokenC = i13 >>> 24656;
                        if (i13 >>> 2 != 0) {
                            sTokenA = (((i4 | 0x71) << 1) - (i4 ^ 0x71)) % 128;
                            break advance;
                        }
                    } else {
                        i7 += 122;
                        int i13 = ~i7 - ~-(-(i7 << 1)) - 1;
                        sTokenC = i13 % 128;
                        if (i13 % 2 != 0) {
                            sTokenA = (((i4 | 0x71) << 1) - (i4 ^ 0x71)) % 128;
                            break advance;
                        }
                    }
                    sTokenA = ((i4 & 0x16) + (i4 | 0x16) - 1) % 128;
                    int i13 = i4 & 0x27;
                    int i14 = i4 ^ 0x27 | i13;
                    sTokenA = ((i13 ^ i14) + ((i13 & i14) << 1)) % 128;
                }
                int i13 = i4 & 0x1d;
                sTokenA = (i13 - ~(i4 ^ 0x1d | i13) - 1) % 128;
                // Each byte restarts the comparison at index 0, so every entry is checked against
                // every six-byte window of the stream.
                int index = 0;
                while (true) {
                    int length = hashes.length;
                    if (index >= length) {
                        break;
                    }
                    int tokenA2 = sTokenA;
                    int i15 = tokenA2 & 0x2b;
                    int i16 = (~i15 & (tokenA2 | 0x2b)) + (i15 << 1);
                    sTokenB = i16 % 128;
                    next: {
                        int i17;
                        int i18;
                        int i19;
                        direct: {
                            delayed: {
                                // Breaking out of delayed goes to the token step with its own
                                // odd/even check, while the path that breaks direct goes straight
                                // to the plain comparison after the inner block.
                                if (i16 % 2 == 0) {
                                    int i20 = sProtection;
                                    int i21 = i20 & 0x57;
                                    int i22 = ~i21 & (i20 | 0x57);
                                    int i23 = ((i20 | 0x39) & ~(i20 & 0x39)) >> (i22 & i21 | i21 ^ i22);
                                    sTokenC = i23 % 18895;
                                    if (i23 * 4 != 0) {
                                        break delayed;
                                    }
                                } else {
                                    int i20 = sProtection;
                                    int i21 = i20 & 0x6b;
                                    int i22 = ~i20 & 0x6b | i20 & ~0x6b;
                                    int i23 = i22 ^ i21 | i22 & i21;
                                    int i24 = i21 ^ i23;
                                    int i25 = ((i23 & i21 | i24) << 1) - i24;
                                    sTokenC = i25 % 128;
                                    if (i25 % 2 != 0) {
                                        break delayed;
                                    }
                                }
                                int i20 = tokenA2 & ~0x15 | ~tokenA2 & 0x15;
                                int i21 = (tokenA2 & 0x15) << 1;
                                int i22 = ((i20 ^ i21) + ((i21 & i20) << 1)) % 128;
                                sTokenB = i22;
                                sTokenA = ((i22 & 0x15) + (i22 | 0x15)) % 128;
                                break direct;
                            }
                            // i20 is tokenA2 + 39; an odd sum compares the entry here, and an even
                            // one falls through to the plain comparison after this block.
                            int i20 = tokenA2 + 39;
                            int i21 = i20 % 128;
                            sTokenB = i21;
                            if (i20 % 2 != 0) {
                                long candidate = hashes[index];
                                if (hash == candidate) {
                                    int i22 = (((tokenA2 ^ 0x27 | tokenA2 & 0x27) << 1)
                                            - ~-(tokenA2 & ~0x27 | ~tokenA2 & 0x27) - 1) % 128;
                                    sTokenB = i22;
                                    int i23 = i22 & 9;
                                    int i24 = -(-(i22 ^ 9 | i23));
                                    int i25 = (i23 & i24) + (i23 | i24);
                                    sTokenA = i25 % 128;
                                    // On a match, an odd i25 skips the return and moves on to the
                                    // next entry.
                                    if (i25 % 2 != 0) {
                                        break next;
                                    }
                                    // one-based position of the matching hash
                                    i17 = index & 1;
                                    i18 = index ^ 1;
                                    i19 = -(-(i18 ^ i17 | i18 & i17));
                                    // ((i17 | i19) << 1) - (i17 ^ i19) is i17 + i19, and i19
                                    // reduces to index | 1, so index 2 returns 0 + 3 and index 3
                                    // returns 1 + 3.
                                    return ((i17 | i19) << 1) - (i17 ^ i19);
                                }
                                int i22 = i21 & 0x65;
                                int i23 = ((i21 ^ 0x65 | i22) << 1) - (~i22 & (i21 | 0x65));
                                sTokenA = i23 % 128;
                                if (i23 % 2 != 0) {
                                    i17 = index & 1;
                                    i18 = index ^ 1;
                                    i19 = -(-(i18 ^ i17 | i18 & i17));
                                    return ((i17 | i19) << 1) - (i17 ^ i19);
                                }
                                break next;
                            }
                        }
                        long candidate = hashes[index];
                        if (hash == candidate) {
                            sTokenA = (sTokenB + 93) % 128;
                            i17 = index & 1;
                            i18 = index ^ 1;
                            i19 = -(-(i18 ^ i17 | i18 & i17));
                            return ((i17 | i19) << 1) - (i17 ^ i19);
                        }
                        sTokenA = (-2 - ~(sTokenB + 62)) % 128;
                    }
                    // ((index | 1) << 1) - (index ^ 1) equals index + 1.
                    index = ((index | 1) << 1) - (index ^ 1);
                    int tokenB1 = sTokenB;
                    int i17 = tokenB1 & 0x27;
                    sTokenA = (((tokenB1 ^ 0x27 | i17) << 1)
                            - ((tokenB1 | 0x27) & ~i17)) % 128;
                }
                int tokenB1 = sTokenB;
                sTokenA = ((tokenB1 & 0x49) + (tokenB1 | 0x49)) % 128;
                continue;
            }
            // At the end of the stream, the token fields are updated and the loop is left for the
            // tail below.
            int tokenB1 = sTokenB;
            sTokenA = ((tokenB1 ^ 0x15) + ((tokenB1 & 0x15) << 1)) % 128;
            int i4 = tokenB1 & 0xf;
            int i5 = (i4 - ~-(-(tokenB1 ^ 0xf | i4)) - 1) % 128;
            sTokenA = i5;
            int i6 = (i5 & 0x73) + (i5 | 0x73);
            sTokenB = i6 % 128;
            if (i6 % 2 == 0) {
                sProtection = (sTokenC >> 7) / 5484;
            } else {
                int tokenC = sTokenC;
                int i7 = tokenC & 0x21;
                sProtection = (((tokenC | 0x21) & ~i7) + (i7 << 1)) % 128;
            }
            break;
        }
        // A failed read also arrives here. The tail returns 0 when the test below holds; otherwise
        // it reaches the division by zero, or returns 0 if tokenA1 + 0x23 is odd.
        int tokenA1 = sTokenA;
        int i4 = tokenA1 & 0x75;
        int i5 = (tokenA1 ^ 0x75 | i4) << 1;
        int i6 = -(~i4 & (tokenA1 | 0x75));
        int i7 = (i5 ^ i6) + ((i6 & i5) << 1);
        sTokenB = i7 % 128;
        if (i7 % 2 == 0) {
            int i8 = sProtection;
            int i9 = i8 & 0xf;
            int i10 = ~i9 & (i8 ^ 0xf | i9);
            int i11 = i8 & ~0x66 | ~i8 & 0x66;
            int i12 = i8 & 0x66;
            int i13 = -(i12 ^ i11 | i12 & i11);
            int i14 = ((i10 | i13) << 1) - (~i13 & i10 | ~i10 & i13);
            // 28432 & 31 is 16, so i14 is stored shifted right by 16; the sum tested next reduces
            // to i14 + 3, so 0 is returned only when i14 is -3.
            sTokenC = i14 >>> 28432;
            int i15 = i14 & 3;
            if ((~i15 & (i14 | 3)) + (i15 << 1) == 0) {
                return 0;
            }
        } else {
            int i8 = sProtection;
            int i9 = i8 & 0x13;
            int i10 = ~i8 & 0x13 | i8 & ~0x13;
            int i11 = -(-(i10 ^ i9 | i10 & i9));
            int i12 = i9 & i11;
            int i13 = ((i11 | i9) & ~i12) + (i12 << 1);
            sTokenC = i13 % 128;
            // i13 reduces to sProtection + 0x13, and an even sum returns 0.
            if (i13 % 2 == 0) {
                return 0;
            }
        }
        int i8 = (tokenA1 ^ 0x23) + ((tokenA1 & 0x23) << 1);
        sTokenB = i8 % 128;
        if (i8 % 2 == 0) {
            // deliberately fails with an ArithmeticException
            int i9 = 77 / 0;
        }
        return 0;
    }
}
