/*
 * Checks the installed package's manifest against a reference manifest read from an asset and
 * returns an int status code. resolve hands the work to resolveCode, which takes the package's
 * named manifest sections from loadProtection and the reference sections from loadTokenEntries,
 * then walks the package sections attribute by attribute. loadProtection caches what loadManifest
 * reads from a jar whose path comes from a reflective call on the Context. loadTokenEntries caches
 * what loadTokenManifest parses from the asset after wrapping it with using. Most methods also
 * rewrite the shared static counters cursor, phase, tempA and tempB with add-and-xor arithmetic,
 * and the parity of those values picks branches, so a result can depend on every earlier call into
 * the class. decode rebuilds names from tokenBytes, which the static initializer sets up together
 * with keyA and keyB before any method runs.
 */
package com.c.b.b.a;

import android.content.Context;
import android.graphics.ImageFormat;
import android.text.TextUtils;
import android.view.KeyEvent;

import com.guard.core.DecryptingInputStream;

import java.io.IOException;
import java.io.InputStream;
import java.util.Iterator;
import java.util.Map;
import java.util.jar.Attributes;
import java.util.jar.JarFile;
import java.util.jar.Manifest;

/**
 * All instances share the static counters, which are read and written without synchronization, so
 * concurrent calls on any instances interleave their updates and can change which branches run in
 * each other.
 */
public final class Receiver {
    /**
     * Table of signed byte deltas that decode walks one index at a time; loadManifest also reads
     * index 25 directly to derive the arguments for its second decode call.
     */
    private static byte[] tokenBytes;
    /**
     * cursor and phase are counters that nearly every update reduces with % 128, so they mostly
     * stay in 0..127; code tests their parity (value % 2) to choose between branches.
     */
    private static int cursor;
    /**
     * Starts at 1; the static block reads it to seed cursor, and this initializer runs first
     * because it appears earlier in the text.
     */
    private static int phase = 1;
    /**
     * tempA and tempB start at 0 and 1 from the static block; each is usually recomputed from the
     * other plus a constant and then reduced % 128.
     */
    private static int tempA;
    private static int tempB;
    /**
     * keyA and keyB are set by initKeys and passed unchanged to the DecryptingInputStream built in
     * using.
     */
    private static int keyA;
    private static int keyB;

    /**
     * Needed both for the reflective call that yields the jar path and for opening the reference
     * asset.
     */
    private final Context context;
    /**
     * Named sections of the package manifest; null until the first successful read and still null
     * after an IOException, so the next call tries the read again.
     */
    private Map<String, Attributes> protectionEntries;
    /**
     * Named sections of the reference manifest, cached the same way as protectionEntries.
     */
    private Map<String, Attributes> tokenEntries;

    /**
     * Only stores the context; no I/O happens until resolve is called.
     */
    public Receiver(Context context) {
        this.context = context;
    }

    /**
     * Compares the manifest entries of the installed package with the reference manifest
     * stored in the assets and returns the resulting status code.
     */
    public final int resolve() {
        // The and-not/or form is an xor and mix2 holds the carry bits, so mix3 = (cursor + 0x51) %
        // 128; with cursor at 106 right after class initialization this gives 187 % 128 = 59.
        int mix = cursor;
        int mix1 = mix & ~0x51 | ~mix & 0x51;
        int mix2 = -(-((mix & 0x51) << 1));
        int mix3 = (((mix1 | mix2) << 1) - (mix2 ^ mix1)) % 128;
        phase = mix3;
        // This write to cursor is replaced by the next one: mix4 = mix3 + 0x2a - 1, which for mix3
        // = 59 is 100, so mix5 is 0 and the else branch runs.
        cursor = (((mix3 | 0x70) << 1) - (mix3 ^ 0x70) - 1) % 128;
        int mix4 = (mix3 ^ 0x2a) + ((mix3 & 0x2a) << 1) - 1;
        cursor = mix4 % 128;
        int mix5 = mix4 % 2;
        int mix6 = 64;
        int mix7;
        int mix8;
        int mix9;
        if (mix5 != 0) {
            int mix10 = tempB;
            int mix11 = mix10 & 0x40;
            int mix12 = (mix10 ^ 0x40 | mix11) / (((mix11 | 1) << 1) - (mix11 ^ 1) - 1);
            // Java masks int shift distances to their low five bits, so >>> 19314 shifts by 18.
            tempA = mix12 >>> 19314;
            if (mix12 * 3 == 0) {
                mix8 = mix3 & 0x6f;
                mix9 = -(-(mix3 ^ 0x6f | mix8));
                cursor = ((mix8 ^ mix9) + ((mix8 & mix9) << 1)) % 128;
            } else {
                mix7 = (mix3 ^ 4) + ((mix3 & 4) << 1);
                cursor = (~mix7 + (mix7 << 1)) % 128;
                cursor = (((mix3 | 0x33) << 1) - (mix3 ^ 0x33)) % 128;
            }
        } else {
            int mix10 = tempB;
            // mix13 is the xor of mix11 and mix12 and mix14 their carries, so mix15 = tempB +
            // 0x37; with tempB = 1 this sets tempA to 56, which is even.
            int mix11 = mix10 ^ 0x37;
            int mix12 = (mix10 & 0x37) << 1;
            int mix13 = ~mix12 & mix11 | ~mix11 & mix12;
            int mix14 = -(-((mix12 & mix11) << 1));
            int mix15 = ((mix13 | mix14) << 1) - (mix14 ^ mix13);
            tempA = mix15 % 128;
            if (mix15 % 2 == 0) {
                // mix9 equals mix3 | 0x6f, and and-plus-or adds the operands, so cursor becomes
                // (phase + 111) % 128.
                mix8 = mix3 & 0x6f;
                mix9 = -(-(mix3 ^ 0x6f | mix8));
                cursor = ((mix8 ^ mix9) + ((mix8 & mix9) << 1)) % 128;
            } else {
                // The second write wins: ((x | 0x33) << 1) - (x ^ 0x33) equals x + 0x33, giving
                // cursor = (phase + 51) % 128.
                mix7 = (mix3 ^ 4) + ((mix3 & 4) << 1);
                cursor = (~mix7 + (mix7 << 1)) % 128;
                cursor = (((mix3 | 0x33) << 1) - (mix3 ^ 0x33)) % 128;
            }
        }
        // The status comes only from resolveCode; the code after it just updates counters and
        // returns that value unchanged.
        int result = resolveCode(957534961);
        int mix10 = phase;
        int mix11 = (mix10 | 0x5d) << 1;
        int mix12 = -(mix10 & ~0x5d | ~mix10 & 0x5d);
        cursor = ((mix11 & mix12) + (mix11 | mix12)) % 128;
        // Overwrites the cursor just written with (phase + 99) % 128, which later steps build on.
        int mix13 = (mix10 + 99) % 128;
        cursor = mix13;
        // Expanding the terms, mix16 is 2 * (tempA | 0x6d) and mix17 is -(tempA ^ 0x6d), and mix21
        // sums them, so tempB becomes (tempA + 109) % 128.
        int mix14 = tempA;
        int mix15 = mix14 & 0x6d;
        int mix16 = (mix14 ^ 0x6d | mix15) << 1;
        int mix17 = -((mix14 | 0x6d) & ~mix15);
        int mix18 = mix16 ^ mix17;
        int mix19 = (mix17 & mix16 | mix18) << 1;
        int mix20 = -mix18;
        int mix21 = (mix19 & mix20) + (mix19 | mix20);
        tempB = mix21 % 128;
        // The parity of tempA + 109 picks the branch: an even sum adjusts phase and drops to the
        // final phase update, an odd one returns early.
        if (mix21 % 2 == 0) {
            phase = (((mix13 | 0x28) << 1) - (mix13 ^ 0x28) - 1) % 128;
            int mix22 = ((mix13 | 0x61) << 1) - (mix13 ^ 0x61);
            phase = mix22 % 128;
            if (mix22 % 2 == 0) {
                int fault = 17 / 0;
            }
        } else {
            int mix22 = mix13 & 0x7b;
            int mix23 = mix13 ^ 0x7b | mix22;
            phase = ((mix22 & mix23) + (mix22 | mix23)) % 128;
            int mix24 = mix13 | 1;
            int mix25 = mix24 << 1;
            int mix26 = -(mix24 & ~(mix13 & 1));
            int mix27 = ((mix25 | mix26) << 1) - (mix26 ^ mix25);
            phase = mix27 % 128;
            // mix28 is either 50 or mix6, which holds 64, so it is never zero and the odd branch
            // returns from inside every time.
            int mix28 = mix27 % 2 == 0 ? 50 : mix6;
            int mix29 = ((mix13 ^ 0x78) + ((mix13 & 0x78) << 1) - 1) % 128;
            phase = mix29;
            if (mix28 != 0) {
                mix29 += 113;
                cursor = mix29 % 128;
                return result;
            }
        }
        // (a & b) + (a | b) equals a + b, so phase ends as (mix13 + 45) % 128.
        phase = ((mix13 & 0x2d) + (mix13 | 0x2d)) % 128;
        return result;
    }

    /**
     * Returns 957534961 when every attribute matches, 957534962/957534963 on a differing value,
     * 957534964 when the package manifest is missing or empty, 957534965 when an attribute is
     * missing in the reference, and 957534967 when the reference manifest is missing or empty.
     */
    private int resolveCode(int v) {
        // mix3 is 2 * (phase | 5) and mix4 is -(phase ^ 5), so mix5 = phase + 5 and cursor becomes
        // (phase + 5) % 128.
        int mix1 = phase;
        int mix2 = mix1 ^ 5;
        int mix3 = (mix1 & 5 | mix2) << 1;
        int mix4 = -mix2;
        int mix5 = ((mix3 | mix4) << 1) - (mix4 ^ mix3);
        cursor = mix5 % 128;
        // This block only updates counters; each path leaves it, by break or by running to its
        // end, and continues with loadProtection.
        warmUp: {
            if (mix5 % 2 != 0) {
                // Shift distances are masked to five bits, so << 45 shifts by 13 and >>> 3855 by
                // 15.
                int mix6 = tempA << 45;
                tempB = mix6 >>> 3855;
                if (mix6 >>> 3 != 0) {
                    mix1 += 67;
                    cursor = mix1 % 128;
                    break warmUp;
                }
            } else {
                int mix6 = tempA;
                // mix9 works out to tempA + 0x10 - 1, so tempB = (tempA + 15) % 128; with tempA =
                // 56 that is 71, odd, so the block is left at once.
                int mix7 = mix6 & 0x10;
                int mix8 = mix6 ^ 0x10 | mix7;
                int mix9 = ((mix7 | mix8) << 1) - (mix8 ^ mix7) - 1;
                tempB = mix9 % 128;
                if (mix9 % 2 != 0) {
                    mix1 += 67;
                    cursor = mix1 % 128;
                    break warmUp;
                }
            }
            // Reached only when the parity test did not break out; cursor becomes (phase + 0x33) %
            // 128.
            int mix6 = mix1 & 0x33;
            int mix7 = (mix1 ^ 0x33 | mix6) << 1;
            int mix8 = -((mix1 | 0x33) & ~mix6);
            cursor = ((mix7 & mix8) + (mix8 | mix7)) % 128;
        }
        // Holds the package's named sections, or null when loadProtection hit an IOException.
        Map<String, Attributes> entries = loadProtection();
        compare: {
            // A non-null map goes straight on to the emptiness check; a null map leaves the block
            // toward the 957534964 code when mix7 is odd.
            if (entries != null) {
                int mix6 = cursor;
                int mix7 = mix6 & ~0x63 | ~mix6 & 0x63;
                int mix8 = -(-((mix6 & 0x63) << 1));
                int mix9 = ((mix7 | mix8) << 1) - (mix8 ^ mix7);
                phase = mix9 % 128;
                int mix10 = mix9 % 2;
            } else {
                int mix6 = cursor + 60;
                int mix7 = ~mix6 + (mix6 << 1);
                phase = mix7 % 128;
                if (mix7 % 2 != 0) {
                    break compare;
                }
            }
            // An empty package map skips the comparison; the code after this block then returns
            // 957534964.
            if (entries.size() != 0) {
                int mix6 = cursor;
                phase = ((mix6 & 0xf) + (mix6 | 0xf)) % 128;
                // The reference asset is opened only once the package map is known to hold
                // sections.
                Map<String, Attributes> referenceEntries = loadTokenEntries();
                // A null reference map, from an IOException while reading the asset, ends in
                // 957534967.
                if (referenceEntries != null) {
                    int mix7 = cursor;
                    int mix8 = mix7 & 7;
                    // The double negations cancel, so mix9 = cursor + 7; only an odd value leads
                    // into the comparison, while an even one falls through to the 957534967 return
                    // below.
                    int mix9 = mix8 - ~-(-(mix7 ^ 7 | mix8)) - 1;
                    int mix10 = mix9 % 128;
                    phase = mix10;
                    if (mix9 % 2 != 0) {
                        int mix11 = tempA;
                        int mix12 = mix11 & 0x52;
                        int mix13 = (mix11 ^ 0x52 | mix12) << 1;
                        int mix14 = -((mix11 | 0x52) & ~mix12);
                        int mix15 = ((mix13 | mix14) << 1) - (mix14 ^ mix13);
                        int mix16 = (~mix15 | mix15) << 1;
                        int mix17 = -~mix15;
                        int mix18 = ((mix16 | mix17) << 1) - (mix16 ^ mix17);
                        tempB = mix18 % 128;
                        // Both branches differ only in how they move cursor; each returns
                        // 957534967 for an empty reference map.
                        if (mix18 % 2 == 0) {
                            cursor = ((mix10 & 0x21) - ~-(-(mix10 | 0x21)) - 1) % 128;
                            int mix19 = mix10 ^ 0x4b;
                            cursor = (((mix10 & 0x4b | mix19) << 1) - ~-mix19 - 1) % 128;
                            if (referenceEntries.size() == 0) {
                                return 957534967;
                            }
                        } else {
                            int mix19 = mix10 ^ 0x77;
                            int mix20 = (mix10 & 0x77 | mix19) << 1;
                            int mix21 = -mix19;
                            cursor = ((mix20 ^ mix21) + ((mix20 & mix21) << 1)) % 128;
                            if (referenceEntries.size() == 0) {
                                return 957534967;
                            }
                        }
                        // Iteration is driven by the package sections, so a section found only in
                        // the reference is never visited and cannot cause a mismatch.
                        Iterator<Map.Entry<String, Attributes>> entryIterator = entries.entrySet().iterator();
                        while (entryIterator.hasNext()) {
                            int mix19 = phase;
                            int mix20 = ~mix19;
                            int mix21 = mix19 & ~5 | mix20 & 5;
                            int mix22 = (mix19 & 5) << 1;
                            cursor = ((mix21 & mix22) + (mix21 | mix22)) % 128;
                            int mix23 = ((mix19 & ~0x7b | mix20 & 0x7b) - ~((mix19 & 0x7b) << 1) - 1) % 128;
                            cursor = mix23;
                            int mix24 = tempB;
                            int mix25 = mix24 & 0x75;
                            // Adding the xor part to the doubled carry gives tempB + 0x75, so
                            // tempA becomes (tempB + 117) % 128; only an even sum reads and checks
                            // the next section here.
                            int mix26 = ((mix24 | 0x75) & ~mix25) + (mix25 << 1);
                            tempA = mix26 % 128;
                            if (mix26 % 2 == 0) {
                                int mix27 = mix19 & 0x6f;
                                int mix28 = ~mix27 & (mix19 | 0x6f);
                                int mix29 = mix27 << 1;
                                int mix30 = -(-mix29);
                                cursor = ((mix28 & mix30) + (mix28 | mix30)) % 128;
                                int mix31 = ~mix19 & 0x6f | mix19 & ~0x6f;
                                cursor = ((mix31 ^ mix29) + ((mix31 & mix29) << 1)) % 128;
                                Map.Entry<String, Attributes> entry = entryIterator.next();
                                String key = entry.getKey();
                                Attributes value = entry.getValue();
                                // Sections are matched by their exact name key; null means the
                                // reference has no section of that name.
                                Attributes referenceAttributes = referenceEntries.get(key);
                                // A package section missing from the reference is skipped: control
                                // goes to the shared update below and on to the next section
                                // without an error code.
                                if (referenceAttributes != null) {
                                    // Every attribute of the package section is looked up in the
                                    // matching reference section.
                                    Iterator<Map.Entry<Object, Object>> attributeIterator = value.entrySet().iterator();
                                    while (attributeIterator.hasNext()) {
                                        cursor = (phase + 55) % 128;
                                        Map.Entry<Object, Object> attribute = attributeIterator.next();
                                        Object name = attribute.getKey();
                                        Object actual = attribute.getValue();
                                        // Keys of an Attributes map are Attributes.Name, so the
                                        // cast holds for maps built by Manifest, and name lookup
                                        // ignores ASCII case.
                                        String expected = referenceAttributes.getValue((Attributes.Name) name);
                                        // An attribute that the reference section lacks leaves
                                        // both branches and reaches the 957534965 return below.
                                        if (expected == null) {
                                            int mix32 = phase;
                                            int mix33 = (mix32 ^ 6) + ((mix32 & 6) << 1) - 1;
                                            cursor = mix33 % 128;
                                            int mix34 = mix33 % 2;
                                        } else {
                                            int mix32 = phase;
                                            int mix33 = ~mix32;
                                            int mix34 = mix33 & 0x3d | mix32 & ~0x3d;
                                            int mix35 = -(-((mix32 & 0x3d) << 1));
                                            cursor = ((mix34 ^ mix35) + ((mix34 & mix35) << 1)) % 128;
                                            // Negation, xor and carry combine to phase + 0x79, so
                                            // cursor becomes (phase + 121) % 128; only an even sum
                                            // compares the values, an odd one also ends at
                                            // 957534965.
                                            int mix36 = (mix33 & 0x79 | mix32 & ~0x79) + ((mix32 & 0x79) << 1);
                                            cursor = mix36 % 128;
                                            if (mix36 % 2 == 0) {
                                                // String.equals makes the value comparison exact and
                                                // case-sensitive, unlike the name lookup.
                                                if (!expected.equals(actual)) {
                                                    int mix37 = cursor;
                                                    int mix38 = mix37 & 0x4b;
                                                    int mix39 = (((mix37 ^ 0x4b | mix38) << 1) - (~mix38 & (mix37 | 0x4b))) % 128;
                                                    phase = mix39;
                                                    int mix40 = tempA;
                                                    int mix41 = mix40 & 0x31;
                                                    // mix42 is tempA ^ 0x31 and mix43 the doubled common
                                                    // bits, so mix44 = tempA + 49; an odd tempA gives an
                                                    // even sum and 957534963, an even tempA gives
                                                    // 957534962, for example tempA = 0 gives 49 and
                                                    // 957534962.
                                                    int mix42 = (mix40 ^ 0x31 | mix41) & ~mix41;
                                                    int mix43 = mix41 << 1;
                                                    int mix44 = (mix42 & mix43) + (mix42 | mix43);
                                                    tempB = mix44 % 128;
                                                    if (mix44 % 2 == 0) {
                                                        int mix45 = (mix39 & 0x4f) + (mix39 | 0x4f);
                                                        cursor = mix45 % 128;
                                                        if (mix45 % 2 != 0) {
                                                            int fault = 58 / 0;
                                                        }
                                                        // Reports a differing value; which of the two
                                                        // mismatch codes appears depends only on tempA, not
                                                        // on the attribute.
                                                        return 957534963;
                                                    }
                                                    int mix45 = mix37 & 0x27;
                                                    int mix46 = mix37 | 0x27;
                                                    phase = (((mix45 | mix46) << 1) - (mix46 ^ mix45)) % 128;
                                                    // Also reports a differing value, for the case where
                                                    // tempA + 49 is odd.
                                                    return 957534962;
                                                }
                                                // A matching value only updates counters; each path
                                                // below ends in continue, so checking moves on to
                                                // the next attribute.
                                                int mix37 = phase;
                                                int mix38 = mix37 & 0x4f;
                                                int mix39 = mix37 ^ 0x4f | mix38;
                                                int mix40 = (mix38 & mix39) + (mix38 | mix39);
                                                cursor = mix40 % 128;
                                                int mix41 = mix40 % 2;
                                                int mix42 = (((mix37 | 3) << 1) - (mix37 ^ 3)) % 128;
                                                cursor = mix42;
                                                int mix43 = mix42 & 0x5f;
                                                int mix44 = -(-(mix42 ^ 0x5f | mix43));
                                                int mix45 = (mix43 ^ mix44) + ((mix43 & mix44) << 1);
                                                phase = mix45 % 128;
                                                if (mix45 % 2 == 0) {
                                                    int mix46 = tempA;
                                                    // Plain int multiplication, so a large tempA wraps
                                                    // around instead of failing.
                                                    tempB = mix46 * 181740;
                                                    if (mix46 * 26 / 4 == 0) {
                                                        continue;
                                                    }
                                                } else {
                                                    int mix46 = tempA;
                                                    int mix47 = mix46 & 0x62;
                                                    int mix48 = mix46 ^ 0x62 | mix47;
                                                    int mix49 = -~((mix47 & mix48) + (mix48 | mix47));
                                                    int mix50 = (~1 & mix49) + (mix49 | 0xfffffffe);
                                                    tempB = mix50 % 128;
                                                    if (mix50 % 2 == 0) {
                                                        continue;
                                                    }
                                                }
                                                phase = ((mix42 & 2) + (mix42 | 2) - 1) % 128;
                                                continue;
                                            }
                                        }
                                        // Reached when the reference lacks the attribute or when
                                        // the earlier parity test skipped the comparison.
                                        int mix32 = tempB;
                                        int mix33 = mix32 & 9;
                                        int mix34 = -(-(mix32 ^ 9 | mix33));
                                        tempA = ((mix33 & mix34) - ~-(-(mix34 | mix33)) - 1) % 128;
                                        return 957534965;
                                    }
                                    // Reached once every attribute of this section has matched.
                                    int mix32 = phase;
                                    cursor = ((mix32 & ~0x3b | ~mix32 & 0x3b) - ~-(-((mix32 & 0x3b) << 1)) - 1)
                                            % 128;
                                }
                                // Shared by sections whose attributes all matched and by sections
                                // the reference lacks; both continue with the next package
                                // section.
                                int mix32 = phase;
                                cursor = (((mix32 | 0x55) << 1) - (mix32 ^ 0x55)) % 128;
                                cursor = (((mix32 | 0x6f) << 1) - ~-(mix32 ^ 0x6f) - 1) % 128;
                                int mix33 = tempB;
                                int mix34 = mix33 & 0x47;
                                tempA = (mix34 - ~-(-(mix33 ^ 0x47 | mix34)) - 1) % 128;
                                continue;
                            }
                            phase = ((mix23 ^ 0x18) + ((mix23 & 0x18) << 1) - 1) % 128;
                            Map.Entry<String, Attributes> entry = entryIterator.next();
                            String key = entry.getKey();
                            Attributes value = entry.getValue();
                            Attributes referenceAttributes = referenceEntries.get(key);
                            ((Receiver) null).baseHashCode();
                            throw null;
                        }
                        // All package sections were visited without an early return, so every
                        // compared attribute matched and 957534961 is returned.
                        int mix19 = cursor;
                        phase = (mix19 + 53) % 128;
                        int mix20 = mix19 & 0x57;
                        int mix21 = (mix19 ^ 0x57 | mix20) << 1;
                        int mix22 = -((mix19 | 0x57) & ~mix20);
                        phase = ((mix21 & mix22) + (mix22 | mix21)) % 128;
                        return 957534961;
                    }
                } else {
                    // Path for a null reference map; it only moves cursor before the 957534967
                    // return.
                    int mix7 = phase;
                    int mix8 = (mix7 & 0x2d) + (mix7 | 0x2d);
                    cursor = mix8 % 128;
                    int mix9 = mix8 % 2;
                }
                return 957534967;
            }
            // Path for an empty package map; counters move and control reaches the 957534964 tail.
            int mix6 = phase;
            cursor = (((mix6 | 0x6c) << 1) - (mix6 ^ 0x6c) - 1) % 128;
            int mix7 = mix6 | 0x61;
            int mix8 = mix7 << 1;
            int mix9 = -(~(mix6 & 0x61) & mix7);
            cursor = (((mix8 | mix9) << 1) - (mix9 ^ mix8)) % 128;
        }
        // Tail shared by the null and empty package-map cases; cursor becomes (cursor + 0x19) %
        // 128 first, and tempA is recomputed from tempB before 957534964 is returned.
        int mix6 = cursor;
        int mix7 = ((mix6 ^ 0x19) + ((mix6 & 0x19) << 1)) % 128;
        phase = mix7;
        int mix8 = mix7 & 7;
        int mix9 = (mix7 ^ 7 | mix8) << 1;
        int mix10 = -(~mix8 & (mix7 | 7));
        cursor = ((mix9 ^ mix10) + ((mix10 & mix9) << 1)) % 128;
        int mix11 = tempB;
        int mix12 = mix11 & 0x1b;
        int mix13 = mix11 ^ 0x1b | mix12;
        tempA = (((mix12 ^ mix13 | mix12 & mix13) << 1) - (~mix13 & mix12 | ~mix12 & mix13)) % 128;
        return 957534964;
    }

    /**
     * Returns the cached package sections, reading them on first use, or null when that read
     * failed with an IOException.
     */
    private Map<String, Attributes> loadProtection() {
        int mix = cursor;
        int mix1 = mix & 9;
        // mix2 is 2 * (cursor | 9) and mix3 is -(cursor ^ 9), so phase becomes (cursor + 9) % 128.
        int mix2 = (mix ^ 9 | mix1) << 1;
        int mix3 = -((mix | 9) & ~mix1);
        int mix4 = (((mix2 | mix3) << 1) - (mix3 ^ mix2)) % 128;
        phase = mix4;
        int mix5 = ((mix4 | 0x16) << 1) - (mix4 ^ 0x16) - 1;
        int mix6 = mix5 % 128;
        cursor = mix6;
        int mix7;
        int mix8;
        if (mix5 % 2 != 0) {
            // Multiplying by 44 and shifting right by one equals multiplying by 22 as long as the
            // product does not overflow.
            int mix9 = tempB * 44 >> 1;
            tempA = mix9 % 22659;
            int mix10 = mix9 & 4;
            if (((mix9 ^ 4 | mix10) << 1) - ((mix9 | 4) & ~mix10) == 0) {
                mix7 = mix6 & 0x2b;
                mix8 = -(-(mix6 ^ 0x2b | mix7));
                phase = ((mix7 & mix8) + (mix7 | mix8)) % 128;
            } else {
                cursor = ((phase = ((mix6 & 5) + (mix6 | 5)) % 128) + 83) % 128;
            }
        } else {
            int mix9 = tempB;
            int mix10 = (mix9 & 0x47) + (mix9 | 0x47) - 2;
            tempA = mix10 % 128;
            if (mix10 % 2 == 0) {
                mix7 = mix6 & 0x2b;
                mix8 = -(-(mix6 ^ 0x2b | mix7));
                phase = ((mix7 & mix8) + (mix7 | mix8)) % 128;
            } else {
                cursor = ((phase = ((mix6 & 5) + (mix6 | 5)) % 128) + 83) % 128;
            }
        }
        // A null cache leads to the read below; a filled cache leaves the block and is returned as
        // is.
        load: {
            if (protectionEntries == null) {
                int mix9 = cursor;
                int mix10 = (((mix9 ^ 0x1d | mix9 & 0x1d) << 1) - (mix9 & ~0x1d | ~mix9 & 0x1d)) % 128;
                phase = mix10;
                int mix11 = mix10 ^ 0x41;
                cursor = (((mix10 & 0x41 | mix11) << 1) - mix11) % 128;
            } else {
                int mix9 = (phase + 23) % 128;
                cursor = mix9;
                int mix10 = mix9 & 0x27;
                int mix11 = (mix9 ^ 0x27 | mix10) << 1;
                int mix12 = -((mix9 | 0x27) & ~mix10);
                int mix13 = (mix11 ^ mix12) + ((mix12 & mix11) << 1);
                int mix14 = mix13 % 128;
                phase = mix14;
                // mix15 is 52 or 36 and never 14, so a filled cache is always returned without
                // reading again.
                int mix15 = mix13 % 2 == 0 ? 52 : 36;
                int mix16 = mix14 & 0x71;
                int mix17 = (mix14 | 0x71) & ~mix16;
                int mix18 = mix16 << 1;
                cursor = (((mix17 | mix18) << 1) - (mix17 ^ mix18)) % 128;
                if (mix15 != 14) {
                    break load;
                }
            }
            // Reached only when the cache is still null.
            int mix9 = tempB;
            int mix10 = mix9 & 0x51;
            int mix11 = -(-(mix9 | 0x51));
            int mix12 = (mix10 ^ mix11 | mix10 & mix11) << 1;
            int mix13 = -(~mix11 & mix10 | ~mix10 & mix11);
            int mix14 = ((mix12 | mix13) << 1) - (mix13 ^ mix12);
            tempA = mix14 % 128;
            int mix15;
            if (mix14 % 2 != 0) {
                int mix16 = cursor;
                int mix17 = mix16 & 0x2f;
                int mix18 = mix16 ^ 0x2f | mix17;
                int mix19 = ((mix17 ^ mix18) + ((mix18 & mix17) << 1)) % 128;
                phase = mix19;
                mix15 = ((mix19 | 0x18) << 1) - (mix19 ^ 0x18) - 1;
            } else {
                mix15 = phase + 51;
            }
            cursor = mix15 % 128;
            try {
                // getEntries holds only the named sections, so main-section attributes of the
                // package manifest are never compared.
                protectionEntries = loadManifest(context).getEntries();
            } catch (IOException e) {
                break load;
            }
            int mix16 = cursor;
            int mix17 = mix16 & ~0x2d | ~mix16 & 0x2d;
            int mix18 = mix16 & 0x2d;
            int mix19 = mix18 << 1;
            phase = (mix17 + mix19) % 128;
            int mix20 = tempA;
            int mix21 = ((mix20 | 0x70) << 1) - (mix20 ^ 0x70);
            int mix22 = ~mix21 + (mix21 << 1);
            tempB = mix22 % 128;
            if (mix22 % 2 == 0) {
                phase = (((mix16 ^ 0x2d | mix18) << 1) - ((mix16 | 0x2d) & ~mix18)) % 128;
            } else {
                int mix23 = (mix17 - ~mix19 - 1) % 128;
                phase = mix23;
                int mix24 = (mix23 | 0x21) << 1;
                int mix25 = -(mix23 ^ 0x21);
                cursor = (((mix24 | mix25) << 1) - (mix24 ^ mix25)) % 128;
                cursor = (-2 - ~(mix23 + 72)) % 128;
            }
        }
        // Read after the block so cached and freshly loaded maps leave through the same tail.
        Map<String, Attributes> entries = protectionEntries;
        int mix9 = phase;
        int mix10 = (((mix9 | 0x14) << 1) - (mix9 ^ 0x14) - 1) % 128;
        cursor = mix10;
        int mix11 = tempB;
        int mix12 = mix11 & 0xb;
        int mix13 = -(-(mix11 ^ 0xb | mix12));
        int mix14 = mix12 & mix13;
        int mix15 = mix13 ^ mix12 | mix14;
        int mix16 = (mix14 & mix15) + (mix15 | mix14);
        tempA = mix16 % 128;
        // An odd tempA value returns at once; otherwise more counter updates run before the same
        // map is returned.
        if (mix16 % 2 != 0) {
            phase = (((mix10 | 0x67) << 1) - (mix10 ^ 0x67)) % 128;
            mix10 += 45;
            int mix17 = mix10 % 128;
            phase = mix17;
            int mix18 = mix17 & 0x45;
            cursor = (mix18 - ~-(-(mix17 ^ 0x45 | mix18)) - 1) % 128;
            return entries;
        }
        int mix17 = (mix9 ^ 0x65 | mix9 & 0x65) << 1;
        int mix18 = -(mix9 & ~0x65 | ~mix9 & 0x65);
        int mix19 = ((phase = ((cursor = ((mix17 ^ mix18) + ((mix18 & mix17) << 1)) % 128) + 67) % 128) + 49)
                % 128;
        cursor = mix19;
        int mix20 = (mix19 & ~0xf | ~mix19 & 0xf) + ((mix19 & 0xf) << 1);
        phase = mix20 % 128;
        if (mix20 % 2 == 0) {
            int fault = 55 / 0;
        }
        return entries;
    }

    /**
     * Reads the manifest of the jar at the path returned by a reflective call on the context;
     * every throwable, checked or not, leaves through rethrow unchanged.
     */
    private static Manifest loadManifest(final Context context) throws IOException {
        try {
            int mix = cursor;
            phase = (((mix | 0x15) << 1) - (mix ^ 0x15)) % 128;
            int mix1 = mix & 0x63;
            int mix2 = -(-(mix ^ 0x63 | mix1));
            int mix3 = (((mix1 | mix2) << 1) - (mix2 ^ mix1)) % 128;
            phase = mix3;
            int mix4 = tempB;
            // mix5 is tempB ^ 0x3f and the rest adds the carries back, so tempA becomes (tempB +
            // 63) % 128.
            int mix5 = mix4 & ~0x3f | ~mix4 & 0x3f;
            int mix6 = mix4 & 0x3f;
            int mix7 = (mix5 ^ mix6 | mix5 & mix6) << 1;
            int mix8 = -((mix4 ^ 0x3f | mix6) & ~mix6);
            int mix9 = ((mix7 | mix8) << 1) - (mix8 ^ mix7);
            int mix10 = mix9 % 128;
            tempA = mix10;
            if (mix9 % 2 != 0) {
                int mix11 = mix3 & 0x4f;
                cursor = ((~mix11 & (mix3 | 0x4f)) + (mix11 << 1)) % 128;
                int mix12 = mix3 & 0x59;
                int mix13 = -(-(mix3 ^ 0x59 | mix12));
                cursor = ((mix12 & mix13) + (mix12 | mix13)) % 128;
            } else {
                cursor = ((mix3 & 0x51) + (mix3 | 0x51)) % 128;
            }
            int mix11 = cursor;
            int mix12 = ((mix11 & ~0x2d | ~mix11 & 0x2d) + ((mix11 & 0x2d) << 1)) % 128;
            phase = mix12;
            int mix13 = mix10 & 0x37;
            int mix14 = mix10 & ~0x37 | ~mix10 & 0x37;
            int mix15 = -(-(mix14 ^ mix13 | mix14 & mix13));
            int mix16 = mix13 & mix15;
            int mix17 = mix16 + (mix15 ^ mix13 | mix16);
            tempB = mix17 % 128;
            int mix18;
            if (mix17 % 2 == 0) {
                mix12 += 57;
                int mix19 = mix12 % 128;
                cursor = mix19;
                int mix20 = mix19 + 41;
                phase = mix20 % 128;
                if (mix20 % 2 != 0) {
                    phase = ((mix19 ^ 0x6b) + ((mix19 & 0x6b) << 1)) % 128;
                } else {
                    mix18 = cursor + 54;
                    phase = (~mix18 + (mix18 << 1)) % 128;
                }
            } else {
                mix12 += 27;
                cursor = mix12 % 128;
                int mix19 = mix12 % 2;
                mix18 = cursor + 54;
                phase = (~mix18 + (mix18 << 1)) % 128;
            }
            int mix19 = 0;
            String jarPath;
            JarFile jarFile;
            try {
                // Class.forName with one argument loads through the class loader of Receiver; the
                // name comes from decode with all three arguments zero.
                Class<?> targetClass = Class.forName(decode(0, (short) 0, 0));
                // ~seed | seed has every bit set, so it is -1 for any byte, and selector = ~seed +
                // 2 * seed = seed - 1; the same value is passed as start, count and seed.
                byte seed = tokenBytes[25];
                int mix20 = ~seed | seed;
                byte selector = (byte) ((seed ^ mix20) + ((seed & mix20) << 1));
                byte selectorCopy = (byte) selector;
                // A null parameter-type array counts as empty, and so do null invoke arguments, so
                // the looked-up method must be public and take no arguments; its result must be a
                // String, which becomes the jar path.
                jarPath = (String) targetClass.getMethod(decode(selector, selectorCopy, (byte) selectorCopy), null)
                        .invoke(context, null);
                // Assigned before the next try so the catch below sees a definitely assigned
                // variable.
                jarFile = null;
            } catch (Throwable error) {
                // Method.invoke wraps anything the called method throws in an
                // InvocationTargetException, so rethrowing the cause hands the caller the original
                // error, such as an IOException that loadProtection handles; an error with no
                // cause is rethrown itself.
                Throwable cause = error.getCause();
                if (cause == null) {
                    int mix20 = cursor;
                    phase = ((mix20 ^ 0x34) + ((mix20 & 0x34) << 1) - 1) % 128;
                    throw error;
                }
                int mix20 = cursor;
                int mix21 = mix20 & 7;
                int mix22 = mix21 - ~(mix20 ^ 7 | mix21) - 1;
                phase = mix22 % 128;
                if (mix22 % 2 == 0) {
                    int fault = 12 / 0;
                    throw cause;
                }
                throw cause;
            }
            Manifest manifest;
            try {
                // Opening may throw IOException, and getManifest returns null for a jar without a
                // manifest, which is passed back unchanged.
                jarFile = new JarFile(jarPath);
                manifest = jarFile.getManifest();
            } catch (Throwable error) {
                // The jar is closed on failure only if it was opened; an IOException from close
                // replaces the original error.
                if (jarFile != null) {
                    int mix20 = cursor;
                    phase = (((mix20 | 0x3e) << 1) - (mix20 ^ 0x3e) - 1) % 128;
                    int mix21 = ((mix20 | 0x43) << 1) - (mix20 ^ 0x43);
                    phase = mix21 % 128;
                    int mix22 = mix21 % 2 == 0 ? 10 : 8;
                    jarFile.close();
                    if (mix22 != 8) {
                        throw null;
                    }
                    int mix23 = phase;
                    int mix24 = mix23 ^ 0x37;
                    int mix25 = (mix23 & 0x37 | mix24) << 1;
                    int mix26 = -mix24;
                    int mix27 = ((mix25 & mix26) + (mix25 | mix26)) % 128;
                    cursor = mix27;
                    phase = (mix27 + 93) % 128;
                    int mix28 = tempA;
                    int mix29 = -2 - ~(((mix28 | 0x20) << 1) - (mix28 ^ 0x20));
                    tempB = mix29 % 128;
                    int mix30;
                    if (mix29 % 2 == 0) {
                        int mix31 = mix27 & 0x11;
                        int mix32 = -(-(mix27 ^ 0x11 | mix31));
                        int mix33 = ((mix31 ^ mix32) + ((mix31 & mix32) << 1)) % 128;
                        phase = mix33;
                        int mix34 = (mix33 & 0x55) + (mix33 | 0x55);
                        cursor = mix34 % 128;
                        if (mix34 % 2 == 0) {
                            phase = (cursor + 123) % 128;
                        } else {
                            mix30 = cursor;
                            phase = ((mix30 ^ 0x31) + ((mix30 & 0x31) << 1)) % 128;
                        }
                    } else {
                        int mix31 = (mix27 ^ 0x65 | mix27 & 0x65) << 1;
                        int mix32 = -(~mix27 & 0x65 | mix27 & ~0x65);
                        int mix33 = (mix31 & mix32) + (mix31 | mix32);
                        int mix34 = mix33 % 128;
                        phase = mix34;
                        int mix35 = mix33 % 2 != 0 ? 1 : mix19;
                        int mix36 = mix34 & 0x25;
                        cursor = (mix36 + (mix34 ^ 0x25 | mix36)) % 128;
                        if (mix35 != 1) {
                            phase = (cursor + 123) % 128;
                        } else {
                            mix30 = cursor;
                            phase = ((mix30 ^ 0x31) + ((mix30 & 0x31) << 1)) % 128;
                        }
                    }
                }
                // After any cleanup the original error is rethrown.
                throw error;
            }
            // The manifest is taken before the jar is closed on the success path.
            jarFile.close();
            int mix20 = phase;
            int mix21 = mix20 ^ 0x45;
            int mix22 = -(-((mix20 & 0x45) << 1));
            int mix23 = (mix21 & mix22) + (mix22 | mix21);
            cursor = mix23 % 128;
            if (mix23 % 2 != 0) {
                ((Receiver) null).baseHashCode();
                throw null;
            }
            return manifest;
        } catch (Throwable thrown) {
            // Every throwable from the body, including checked ones, reaches the caller unwrapped.
            throw rethrow(thrown);
        }
    }

    /**
     * Returns the cached reference sections, parsing the asset on first use; null after an
     * IOException, and the next call tries again.
     */
    private Map<String, Attributes> loadTokenEntries() {
        int mix = cursor;
        int mix1 = mix & 0x19;
        int mix2 = -(-(mix ^ 0x19 | mix1));
        phase = ((mix1 & mix2) + (mix1 | mix2)) % 128;
        // and-plus-or adds the operands, so this replaces the phase just written with (cursor +
        // 0x7a - 1) % 128.
        int mix3 = ((mix & 0x7a) + (mix | 0x7a) - 1) % 128;
        phase = mix3;
        int mix4 = tempB;
        int mix5 = mix4 ^ 0x6e;
        int mix6 = -2 - ~(((mix4 & 0x6e | mix5) << 1) - mix5);
        tempA = mix6 % 128;
        if (mix6 % 2 != 0) {
            cursor = ((mix3 & ~0x6d | ~mix3 & 0x6d) + ((mix3 & 0x6d) << 1)) % 128;
            int mix7 = mix3 & 0x41;
            int mix8 = mix3 ^ 0x41 | mix7;
            cursor = ((mix7 ^ mix8) + ((mix8 & mix7) << 1)) % 128;
        } else {
            int mix7 = mix3 & 9;
            cursor = (mix7 - ~(mix3 ^ 9 | mix7) - 1) % 128;
        }
        load: {
            if (this.tokenEntries == null) {
                int mix7 = cursor;
                int mix8 = mix7 & 3;
                int mix9 = -(-(mix7 ^ 3 | mix8));
                phase = (((mix8 | mix9) << 1) - (mix8 ^ mix9)) % 128;
                int mix10 = (((mix7 | 0x74) << 1) - (mix7 ^ 0x74) - 1) % 128;
                phase = mix10;
                int mix11 = ((mix10 & ~0x75 | ~mix10 & 0x75) + ((mix10 & 0x75) << 1)) % 128;
                cursor = mix11;
                // mix4 is a local copy of tempB, so tempA becomes (tempB + 17) % 128.
                mix4 += 17;
                tempA = mix4 % 128;
                int mix12;
                int mix13;
                if (mix4 % 2 != 0) {
                    phase = (((mix11 ^ 9 | mix11 & 9) << 1) - ~-(mix11 & ~9 | ~mix11 & 9) - 1) % 128;
                    mix12 = mix11 & 0x49;
                    mix13 = (mix11 | 0x49) & ~mix12;
                } else {
                    mix12 = (mix11 & 0x5c) + (mix11 | 0x5c);
                    mix13 = ~mix12;
                }
                phase = (mix13 + (mix12 << 1)) % 128;
                try {
                    // Named sections keyed by section name, the same shape resolveCode compares
                    // against the package map.
                    this.tokenEntries = loadTokenManifest(context).getEntries();
                } catch (IOException e) {
                    break load;
                }
                int mix14 = (phase + 67) % 128;
                cursor = mix14;
                int mix15 = mix14 & ~9 | ~mix14 & 9;
                int mix16 = (mix14 & 9) << 1;
                int mix17 = ((mix15 & mix16) + (mix16 | mix15)) % 128;
                phase = mix17;
                int mix18 = tempA;
                int mix19 = mix18 & 0x33;
                int mix20 = (mix18 | 0x33) & ~mix19;
                int mix21 = -(-(mix19 << 1));
                int mix22 = ((mix20 ^ mix21 | mix20 & mix21) << 1) - (mix20 & ~mix21 | ~mix20 & mix21);
                tempB = mix22 % 128;
                if (mix22 % 2 == 0) {
                    mix17 += 111;
                    int mix23 = mix17 % 128;
                    cursor = mix23;
                    phase = ((mix23 ^ 3) + ((mix23 & 3) << 1)) % 128;
                } else {
                    cursor = (((mix17 | 0x6d) << 1) - (mix17 ^ 0x6d)) % 128;
                }
                int mix23 = phase;
                cursor = (((mix23 ^ 0x71 | mix23 & 0x71) << 1) - ~-(mix23 & ~0x71 | ~mix23 & 0x71) - 1) % 128;
            } else {
                int mix7 = cursor;
                int mix8 = (((mix7 | 0x71) << 1) - (mix7 ^ 0x71)) % 128;
                phase = mix8;
                int mix9 = mix8 & 0x43;
                int mix10 = -(-(mix8 ^ 0x43 | mix9));
                cursor = ((mix9 & mix10) + (mix9 | mix10)) % 128;
            }
        }
        // Cached and freshly parsed maps leave through the same tail.
        Map<String, Attributes> entries = this.tokenEntries;
        int mix7 = cursor;
        int mix8 = mix7 & 0x31;
        int mix9 = ((mix7 ^ 0x31 | mix8) << 1) - ~-((mix7 | 0x31) & ~mix8) - 1;
        phase = mix9 % 128;
        if (mix9 % 2 == 0) {
            throw null;
        }
        return entries;
    }

    /**
     * Parses a Manifest from the asset named "a" after routing it through using; the wrapping
     * stream is closed in finally even when parsing fails.
     */
    private static Manifest loadTokenManifest(final Context context) throws IOException {
        int mix = cursor;
        int mix1 = ((mix & 0x59) + (mix | 0x59)) % 128;
        phase = mix1;
        int mix2 = mix1 & 1;
        cursor = (((mix1 ^ 1 | mix2) << 1) - (~mix2 & (mix1 | 1))) % 128;
        // AssetManager.open throws an IOException when the asset is absent, which loadTokenEntries
        // turns into a null map.
        final InputStream asset = context.getAssets().open("a");
        // The size, offset and key handed to using are computed from these platform calls and
        // fixed constants, so changing any call changes the values passed; the key is cast to
        // short, keeping only its low 16 bits.
        int mix3 = -~TextUtils.getOffsetBefore("", 0);
        int mix4 = (mix3 & 0x8ffdd6eb) + (mix3 | 0x8ffdd6eb);
        int mix5 = -ImageFormat.getBitsPerPixel(0);
        int mix6 = mix5 & 0xac0fc591;
        int mix7 = KeyEvent.getMaxKeyCode() >> 16;
        int mix8 = mix7 & 4;
        int mix9 = mix7 | 4;
        InputStream decrypted = using(asset, ~mix4 + (mix4 << 1), mix6 - ~-(-(mix5 ^ 0xac0fc591 | mix6)) - 1,
                (short) (((mix8 | mix9) << 1) - (mix9 ^ mix8)));
        final Manifest manifest;
        try {
            // The Manifest constructor reads and parses the stream while it runs, so closing it
            // afterwards does not affect the result.
            manifest = new Manifest(decrypted);
        } finally {
            decrypted.close();
        }
        int mix10 = phase;
        int mix11 = mix10 & 0x13;
        int mix12 = -(-(mix10 | 0x13));
        int mix13 = ((mix11 ^ mix12) + ((mix12 & mix11) << 1)) % 128;
        cursor = mix13;
        int mix14 = mix13 & 0x13;
        int mix15 = (mix13 | 0x13) & ~mix14;
        int mix16 = mix14 << 1;
        int mix17 = (mix15 & mix16) + (mix16 | mix15);
        int mix18 = mix17 % 128;
        phase = mix18;
        // The manifest is returned only from inside this block; leaving it through break goes to
        // code that does not return.
        check: {
            if (mix17 % 2 == 0) {
                int mix19 = tempA;
                int mix20 = (mix19 & 0x5c) + (mix19 | 0x5c) >>> 1;
                tempB = mix20 % 14955;
                if (mix20 >> 5 == 0) {
                    break check;
                }
            } else {
                int mix19 = tempA;
                int mix20 = (mix19 & ~0x18 | ~mix19 & 0x18) - ~((mix19 & 0x18) << 1) - 1;
                int mix21 = ~mix20 - ~(mix20 << 1) - 1;
                tempB = mix21 % 128;
                if (mix21 % 2 == 0) {
                    break check;
                }
            }
            cursor = (-2 - ~(((mix18 | 0x44) << 1) - (mix18 ^ 0x44))) % 128;
            int mix19 = mix18 ^ 5;
            int mix20 = (mix18 & 5 | mix19) << 1;
            int mix21 = -mix19;
            cursor = (((mix20 | mix21) << 1) - (mix21 ^ mix20)) % 128;
            int mix22 = ((mix18 & ~0x4f | ~mix18 & 0x4f) + ((mix18 & 0x4f) << 1)) % 128;
            cursor = mix22;
            int mix23 = (mix22 & 0x6f) + (mix22 | 0x6f);
            phase = mix23 % 128;
            if (mix23 % 2 == 0) {
                throw null;
            }
            return manifest;
        }
        int mix19 = ((mix18 ^ 0x2d) + ((mix18 & 0x2d) << 1)) % 128;
        cursor = mix19;
        cursor = ((phase = ((mix19 ^ 0xf) + ((mix19 & 0xf) << 1)) % 128) + 87) % 128;
        ((Receiver) null).baseHashCode();
        throw null;
    }

    /**
     * Wraps the stream in DecryptingInputStream with the static keys; the constructor takes (is,
     * size, keyA, key, keyB, offset), a different order from this method's parameters, and the
     * caller owns closing the result.
     */
    private static InputStream using(final InputStream is, int size, int offset, short key) throws IOException {
        final DecryptingInputStream decrypted = new DecryptingInputStream(is, size, keyA, key, keyB, offset);
        int mix = cursor;
        int mix1 = mix & 0x39;
        // and-plus-or adds the operands, so phase becomes (cursor + 0x39) % 128.
        phase = (mix1 + (mix ^ 0x39 | mix1)) % 128;
        return decrypted;
    }

    /** Builds a string from the encoded bytes in {@link #tokenBytes}. */
    private static String decode(int start, short count, int seed) {
        int mix2 = phase;
        int mix3 = ~mix2;
        // cursor is written three times and only the last write counts: -2 - ~x equals x - 1, so
        // it ends as (phase + 53) % 128.
        cursor = ((mix2 & ~0x71 | mix3 & 0x71) - ~((mix2 & 0x71) << 1) - 1) % 128;
        cursor = (mix2 + 123) % 128;
        cursor = (-2 - ~(mix2 + 54)) % 128;
        // tempB = (tempA + 3) % 128, and the parity of tempA + 3 chooses the branch below.
        int mix4 = tempA + 3;
        tempB = mix4 % 128;
        int size;
        int position;
        byte[] table;
        int current;
        byte[] chars;
        int index;
        decoded: {
            if (mix4 % 2 == 0) {
                int mix9 = mix2 & 0x23;
                int mix10 = (mix2 ^ 0x23 | mix9) << 1;
                int mix11 = -(~mix9 & (mix2 | 0x23));
                cursor = ((mix10 ^ mix11) + ((mix11 & mix10) << 1)) % 128;
                int mix12 = ((mix2 | 0x76) << 1) - (mix2 ^ 0x76);
                cursor = (~mix12 + (mix12 << 1)) % 128;
                int mix13 = mix2 & 0x29;
                int mix14 = (((mix2 ^ 0x29 | mix13) << 1) - (~mix13 & (mix2 | 0x29))) % 128;
                cursor = mix14;
                size = 62 / (3 / count);
                position = 106 >>> (start >>> 58);
                table = tokenBytes;
                int mix15 = seed / 84;
                int mix16 = mix15 & 0x76;
                int mix17 = mix15 ^ 0x76 | mix16;
                current = ((mix16 | mix17) << 1) - (mix17 ^ mix16);
                chars = new byte[size];
                if (table != null) {
                    int mix18 = mix14 | 0x3d;
                    int mix19 = mix18 << 1;
                    int mix20 = -(mix18 & ~(mix14 & 0x3d));
                    phase = ((mix19 ^ mix20) + ((mix20 & mix19) << 1)) % 128;
                    int mix21 = mix14 & 0x29;
                    int mix22 = (mix14 | 0x29) & ~mix21;
                    int mix23 = -(-(mix21 << 1));
                    phase = ((mix22 ^ mix23) + ((mix23 & mix22) << 1)) % 128;
                    index = 0;
                    break decoded;
                }
                int mix18 = (mix2 ^ 0x75 | mix2 & 0x75) << 1;
                int mix19 = -(mix2 & ~0x75 | ~mix2 & 0x75);
                int mix20 = ((mix18 ^ mix19) + ((mix19 & mix18) << 1)) % 128;
                cursor = mix20;
                int mix21 = ((mix20 & 0x6a) + (0x6a | mix20) - 1) % 128;
                phase = mix21;
                cursor = (((mix21 ^ 0x13 | mix21 & 0x13) << 1) - ~-(mix21 & ~0x13 | ~mix21 & 0x13) - 1) % 128;
            } else {
                int mix9 = mix2 & ~0x4b | mix3 & 0x4b;
                int mix10 = (mix2 & 0x4b) << 1;
                int mix11 = (((mix9 | mix10) << 1) - (mix10 ^ mix9)) % 128;
                cursor = mix11;
                int mix12 = mix11 & 0x43;
                phase = (mix12 - ~-(-(mix11 ^ 0x43 | mix12)) - 1) % 128;
                int mix13 = mix11 | 0x5d;
                int mix14 = ((mix13 << 1) - (mix13 & ~(mix11 & 0x5d))) % 128;
                phase = mix14;
                // The nested negations reduce to 1 - 5 * count, so size = 23 - 5 * count; count 0
                // gives 23, and a count above 4 makes size zero or negative, which new byte[] or
                // the first store rejects.
                int mix15 = -~-(count * 5);
                size = (mix15 ^ 0x17) + ((mix15 & 0x17) << 1) - 1;
                // The negations reduce to 21 - 17 * start, and (m << 1) + ~m is m - 1, so position
                // starts at 20 - 17 * start.
                int mix16 = 19 - ~-~-(start * 17);
                position = (mix16 << 1) + ~mix16;
                table = tokenBytes;
                // Two and-plus-or additions give current = 6 * seed + 92 + 5, that is 6 * seed +
                // 97, which becomes the first stored byte.
                int mix17 = seed * 6;
                int mix18 = mix17 & 0x5c;
                int mix19 = mix18 + (mix17 ^ 0x5c | mix18);
                int mix20 = mix19 & 5;
                current = mix20 + (mix19 ^ 5 | mix20);
                chars = new byte[size];
                // With the table present, the loop starts at index 0.
                if (table != null) {
                    int mix21 = (mix14 ^ 0x41 | mix14 & 0x41) << 1;
                    int mix22 = -(mix14 & ~0x41 | ~mix14 & 0x41);
                    cursor = ((mix21 & mix22) + (mix21 | mix22)) % 128;
                    index = 0;
                    break decoded;
                }
            }
            int mix9 = cursor;
            phase = ((mix9 & ~0x4d | ~mix9 & 0x4d) + ((mix9 & 0x4d) << 1)) % 128;
            current = -10 - ~(position - ~current);
            int mix10 = phase;
            int mix11 = mix10 & 0x3b;
            int mix12 = (mix10 ^ 0x3b | mix11) << 1;
            int mix13 = -(~mix11 & (mix10 | 0x3b));
            cursor = ((mix12 & mix13) + (mix13 | mix12)) % 128;
            cursor = (((mix10 | 0x4b) << 1) - (mix10 ^ 0x4b)) % 128;
            index = 0;
        }
        // Each pass stores current before testing for the end, so chars[0] holds the seed-derived
        // value and every later byte adds one table delta to the previous one.
        while (true) {
            // mix9 = index + 0x41, and adding mix9 ^ ~0x3f to twice mix9 & ~0x3f equals mix9 -
            // 0x40, so next is index + 1.
            int mix9 = (index & 0x41) + (index | 0x41);
            int next = ((mix9 & ~0x3f) << 1) + (mix9 ^ 0xffffffc0);
            chars[index] = (byte) current;
            // Stops once next reaches size, so exactly size bytes are written; position + size - 1
            // must stay below tokenBytes.length for every read.
            if (next == size) {
                cursor = (phase + 59) % 128;
                // String(byte[], int) with high byte 0 maps each byte b to the char b & 0xff, so
                // negative bytes become chars 128 to 255.
                String text = new String(chars, 0);
                int mix11 = cursor;
                int mix12 = mix11 & ~0x63 | ~mix11 & 0x63;
                int mix13 = (mix11 & 0x63) << 1;
                phase = ((mix12 & mix13) + (mix12 | mix13)) % 128;
                phase = (mix11 + 19) % 128;
                int mix14 = tempA;
                int mix15 = (mix14 ^ 0x27 | mix14 & 0x27) << 1;
                int mix16 = -(mix14 & ~0x27 | ~mix14 & 0x27);
                int mix17 = (mix15 & mix16) + (mix16 | mix15);
                tempB = mix17 % 128;
                if (mix17 % 2 == 0) {
                    int mix18 = mix11 & 0x4d;
                    int mix19 = mix18 - ~-(-(mix11 ^ 0x4d | mix18)) - 1;
                    phase = mix19 % 128;
                    if (mix19 % 2 == 0) {
                        throw null;
                    }
                    return text;
                }
                return text;
            }
            int mix11 = phase;
            int mix12 = mix11 ^ 0x27;
            int mix13 = (mix11 & 0x27 | mix12) << 1;
            int mix14 = -mix12;
            int mix15 = ((mix13 ^ mix14) + ((mix13 & mix14) << 1)) % 128;
            cursor = mix15;
            int mix16 = ((mix15 ^ 0x4f | mix15 & 0x4f) << 1) - (mix15 & ~0x4f | ~mix15 & 0x4f);
            phase = mix16 % 128;
            byte delta;
            if (mix16 % 2 == 0) {
                position += 162;
                position = (position & ~0x6a) + (position | 0xffffff95);
                delta = table[position];
            } else {
                // ((position & 1 | position ^ 1) << 1) is 2 * (position | 1), and subtracting
                // position ^ 1 leaves position + 1.
                int mix17 = position ^ 1;
                position = ((position & 1 | mix17) << 1) - mix17;
                delta = table[position];
            }
            int mix17 = mix15 & 0x77;
            phase = (((mix15 | 0x77) & ~mix17) - ~-(-(mix17 << 1)) - 1) % 128;
            // current - ~delta is current + delta + 1, and -10 - ~x is x - 9, so current becomes
            // current + delta - 8; for example 100 with delta 3 gives 95, and the byte cast keeps
            // the low 8 bits.
            current = -10 - ~(current - ~delta);
            int mix18 = phase;
            int mix19 = mix18 & 0x3b;
            int mix20 = (mix18 ^ 0x3b | mix19) << 1;
            int mix21 = -(~mix19 & (mix18 | 0x3b));
            cursor = ((mix20 & mix21) + (mix21 | mix20)) % 128;
            cursor = (((mix18 | 0x4b) << 1) - (mix18 ^ 0x4b)) % 128;
            // Moves to the next slot; the end test at the top of the loop uses the same value.
            index = next;
        }
    }

    static {
        // Runs once when the class is initialized, before any method, so keyA, keyB and tokenBytes
        // are set before using or decode read them.
        initKeys();
        tempA = 0;
        tempB = 1;
        // The table that decode walks and from which loadManifest reads index 25; its length
        // bounds every position decode may reach.
        tokenBytes = new byte[]{116, -13, -63, -110, 6, 23, -28, 25, 10, 16, -2, 14, 6, -26, 52, -3, 9, -13, 25,
        27, -4, 21, -2, 22, 5, 2, 3, -46, 61, 20, 7, 14, -7, 17, 14, -62, 29, 52, 7, 14, -7, 27, 4};
        // mix1 is 1 & 0x69 = 1 for phase 1, and the expression reduces to phase + 0x69, so cursor
        // starts at 106.
        int state = phase;
        int mix1 = state & 0x69;
        cursor = (((state ^ 0x69 | mix1) << 1) - ~-((state | 0x69) & ~mix1) - 1) % 128;
    }

    /**
     * Sets the two constants that using passes to DecryptingInputStream.
     */
    static void initKeys() {
        keyA = 48582751;
        keyB = 1597080385;
    }

    /**
     * The cast to T is erased at compile time and not checked at runtime, so any throwable,
     * including a checked one, is thrown unwrapped; the method never returns, and its return type
     * only lets callers write throw rethrow(x).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable x) throws T { throw (T) x; }

    /**
     * Returns Object's identity-based hash code for this instance, since Receiver does not
     * override hashCode.
     */
    private int baseHashCode() {
        return super.hashCode();
    }
}
