/*
 * Maps the constants of ModeSelector.Mode and ModeSelector.Kind to small fixed case numbers in two
 * int arrays indexed by ordinal, filled once in the static initializer. Mode.DEFAULT maps to 1,
 * and Kind's PRIMARY, SECONDARY and TERTIARY map to 1, 2 and 3. A constant missing at runtime
 * throws NoSuchFieldError, which is caught, so its slot stays 0. Between the stores, the private
 * counters counter and total are advanced by additions reduced % 128, and flag steers some of the
 * branches.
 */
package com.c.b.b.a;

final class EnumSwitchMap {
    /**
     * Only read in this class, so it stays 1 here; the parity of sums built from it picks the
     * branches below.
     */
    private static int flag = 1;
    static final int[] $SwitchMap$com$app$core$internal$util$ModeSelector$Mode;
    private static int counter;
    static final int[] $SwitchMap$com$app$core$internal$util$ModeSelector$Kind;
    private static int total;

    static {
        counter = 1;
        // Sizing from values().length gives every ordinal a slot, and slots that are never set
        // keep the default 0, meaning no case.
        $SwitchMap$com$app$core$internal$util$ModeSelector$Mode = new int[ModeSelector.Mode.values().length];
        try {
            $SwitchMap$com$app$core$internal$util$ModeSelector$Mode[ModeSelector.Mode.DEFAULT.ordinal()] = 1;
            int current = total;
            // doubled plus negated works out to total + 63, because (c | m) * 2 - (c ^ m) = c + m;
            // with total 0, counter becomes 63.
            int doubled = (current ^ 0x3f | current & 0x3f) << 1;
            int negated = -(current & ~0x3f | ~current & 0x3f);
            counter = ((doubled ^ negated) + ((negated & doubled) << 1)) % 128;
        } catch (NoSuchFieldError e) {
            // constant missing at runtime
        }
        $SwitchMap$com$app$core$internal$util$ModeSelector$Kind = new int[ModeSelector.Kind.values().length];
        try {
            $SwitchMap$com$app$core$internal$util$ModeSelector$Kind[ModeSelector.Kind.PRIMARY.ordinal()] = 1;
            int current = counter;
            // total becomes counter + 107 mod 128, since (c ^ m) + ((c & m) << 1) = c + m; counter
            // 63 gives 170 % 128 = 42.
            total = ((current & ~0x6b | ~current & 0x6b) + ((current & 0x6b) << 1)) % 128;
        } catch (NoSuchFieldError e) {
            // constant missing at runtime
        }
        try {
            $SwitchMap$com$app$core$internal$util$ModeSelector$Kind[ModeSelector.Kind.SECONDARY.ordinal()] = 2;
            int current = total;
            // shifted is total + 35 mod 128, e.g. 42 gives 77.
            int shifted = (((current | 0x23) << 1) - (current ^ 0x23)) % 128;
            counter = shifted;
            int bits = flag;
            int xor = bits & ~0xb ^ ~bits & 0xb;
            int carry = (bits & 0xb) << 1;
            // The test adds flag and 11; with flag at 1 that is 12, which is even, so the else
            // branch runs.
            if (((xor ^ carry) + ((carry & xor) << 1)) % 2 != 0) {
                total = (-2 - ~((shifted & 0xc) + (shifted | 0xc))) % 128;
                int common = shifted & 0x57;
                int rest = (shifted | 0x57) & ~common;
                int twice = common << 1;
                total = ((rest ^ twice) + ((twice & rest) << 1)) % 128;
            } else {
                int common = current & 0x11;
                counter = (((current | 0x11) & ~common) - ~-(-(common << 1)) - 1) % 128;
            }
            int latest = counter;
            int common = latest & 0x27;
            int either = latest ^ 0x27 | common;
            // total becomes counter + 39, since (c & e) + (e | c) equals latest + 0x27.
            total = ((common & either) + (either | common)) % 128;
        } catch (NoSuchFieldError e) {
            // constant missing at runtime
        }
        tertiary: {
            try {
                // If TERTIARY is missing, the break skips all of the counter work that follows in
                // this block.
                $SwitchMap$com$app$core$internal$util$ModeSelector$Kind[ModeSelector.Kind.TERTIARY.ordinal()] = 3;
            } catch (NoSuchFieldError e) {
                break tertiary;
            }
            // total and counter take counter + 15 and then that plus 95, and the parity of the
            // second sum picks the branch below.
            int shifted = (counter + 15) % 128;
            total = shifted;
            int added5f = (shifted ^ 0x5f) + ((shifted & 0x5f) << 1);
            counter = added5f % 128;
            settled: {
                alternate: {
                    if (added5f % 2 != 0) {
                        int bits = flag;
                        int low53 = bits & 0x53;
                        int added53 = low53 - ~(bits ^ 0x53 | low53);
                        if ((~added53 + (added53 << 1)) % 2 == 0) {
                            break alternate;
                        }
                    } else {
                        int bits = flag;
                        int low2c = bits & 0x2c;
                        int plusOne = -~(bits & 0x47);
                        if ((low2c ^ plusOne) + ((plusOne & low2c) << 1) - 1 >>> 5 == 0) {
                            break alternate;
                        }
                    }
                    shifted += 35;
                    int wrapped = shifted % 128;
                    counter = wrapped;
                    total = ((wrapped & ~0x5f | ~wrapped & 0x5f) - ~((wrapped & 0x5f) << 1) - 1) % 128;
                    break settled;
                }
                int low1 = shifted & 1;
                int twice1 = (shifted ^ 1 | low1) << 1;
                int neg1 = -(~low1 & (shifted | 1));
                counter = ((twice1 & neg1) + (neg1 | twice1)) % 128;
                int added32 = ((shifted | 0x32) << 1) - (shifted ^ 0x32);
                int stepped = ~added32 + (added32 << 1);
                int wrapped = stepped % 128;
                counter = wrapped;
                boolean odd = stepped % 2 != 0;
                int low5 = wrapped & 5;
                total = (((wrapped | 5) & ~low5) + (low5 << 1)) % 128;
                if (odd) {
                    wrapped += 33;
                    total = wrapped % 128;
                    if (wrapped % 2 != 0) {
                        throw null;
                    }
                    break tertiary;
                }
            }
            int added107 = total + 107;
            counter = added107 % 128;
            if (added107 % 2 == 0) {
                ((EnumSwitchMap) null).superHashCode();
                throw null;
            }
        }
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
