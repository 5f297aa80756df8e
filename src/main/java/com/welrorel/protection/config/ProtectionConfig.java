/*
 * Holds one set of protection settings as public fields and gives it value semantics: equals
 * compares the fields one by one in a fixed order, and hashCode folds the same fields with the
 * multiplier 31. Three static helpers stand apart from instances. digestFile streams a file
 * through a MessageDigest taken from a DigestProvider, digestStrings feeds the UTF-8 bytes of each
 * string in a set into one digest, and readString drains a stream into a String. Two static
 * counters are rewritten modulo 128 by the helpers, equals and hashCode, and are shared by all
 * instances and threads without synchronization.
 */
package com.welrorel.protection.config;

import com.welrorel.protection.extra.Extra;
import com.welrorel.protection.functional.Optional;
import com.welrorel.protection.key.Key;
import com.welrorel.protection.model.Item;
import com.welrorel.protection.i.Charsets;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.StringWriter;
import java.io.Writer;
import java.security.DigestInputStream;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Iterator;
import java.util.Locale;
import java.util.Set;

public final class ProtectionConfig {

    // Scratch counters that are updated throughout but never affect any result.
    private static int primaryCounter = 1;

    /**
     * Starts at 0 and is paired with primaryCounter. Each update sets one counter from the other,
     * or from a value derived from it, plus a positive constant, then reduces it modulo 128, so
     * both counters stay within 0 to 127.
     */
    private static int secondaryCounter;

    public boolean flagOne;

    public boolean protection;

    public boolean flagTwo;

    public boolean flagThree;

    public boolean blockingGetToken;

    public boolean flagSix;

    public boolean flagFour;

    public boolean flagFive;

    public Locale locale;

    public Optional<Iterable<Item>> items;

    public Optional<String> name;

    /**
     * Added straight into the hash as a plain int, with no hashing of its own.
     */
    public int count;

    public Optional<String> description;

    /**
     * Compared element by element with Arrays.equals and hashed with Arrays.hashCode. Two configs
     * holding distinct arrays with equal keys in the same order therefore count as equal, and two
     * null arrays also match each other.
     */
    public Key[] keys;

    public Optional<Integer> ids;

    public Optional<String> label;

    public Optional<Long> timeA;

    public Optional<Long> timeB;

    public Optional<String> tag;

    public Optional<Extra> extra;

    /**
     * Returns the digest of the whole file. The DigestInputStream updates the digest with each
     * chunk as it is read, so the loop body has nothing to do. With the 4096-byte buffer, a
     * 10000-byte file is read as 4096, 4096 and 1808 bytes before read returns -1.
     */
    public static byte[] digestFile(DigestProvider provider, File file) throws IOException {
        // The stream is closed after the read, also when an IOException is thrown while
        // reading.
        FileInputStream stream = new FileInputStream(file);
        // provider.newDigest is called once per call, so each file is hashed with its own
        // MessageDigest and no earlier input leaks in.
        MessageDigest digest = provider.newDigest();
        InputStream digestStream = new DigestInputStream(stream, digest);
        byte[] buffer = new byte[4096];
        secondaryCounter = (primaryCounter + 35) % 128;
        try {
            while (digestStream.read(buffer) != -1) {
                // reading feeds the digest
            }
            primaryCounter = (secondaryCounter + 119) % 128;
        } finally {
            digestStream.close();
        }
        // digest() completes the hash and resets the MessageDigest. It runs only after every byte
        // has passed through the stream.
        byte[] result = digest.digest();
        secondaryCounter = (primaryCounter + 17) % 128;
        return result;
    }

    /**
     * Produces one digest over the UTF-8 bytes of every string, in the order the set's iterator
     * yields them. No separator goes between strings, so "ab" then "c" and "a" then "bc" both feed
     * the bytes "abc" and give the same result. An empty set yields the digest of no input, and
     * the result depends on iteration order as well as content.
     */
    public static byte[] digestStrings(DigestProvider provider, Set<String> set) {
        int mixed = primaryCounter + 25;
        secondaryCounter = mixed % 128;
        MessageDigest digest;
        Iterator<String> iterator;
        if (mixed % 2 != 0) {
            digest = provider.newDigest();
            iterator = set.iterator();
            int unreachable = 25 / 0;
        } else {
            digest = provider.newDigest();
            iterator = set.iterator();
        }
        while (iterator.hasNext()) {
            secondaryCounter = (primaryCounter + 123) % 128;
            digest.update(iterator.next().getBytes(Charsets.UTF8));
            secondaryCounter = (primaryCounter + 91) % 128;
        }
        byte[] result = digest.digest();
        primaryCounter = (secondaryCounter + 61) % 128;
        return result;
    }

    /**
     * Leaves every flag false, count at 0 and every reference field null. equals and hashCode call
     * methods on the reference fields, so these must be assigned before either is used.
     */
    public ProtectionConfig() {}

    /**
     * Reads the stream to its end and returns the text decoded with Charsets.UTF8. The stream
     * is never closed here, so the caller keeps ownership of it.
     */
    public static String readString(InputStream stream) throws IOException {
        // Decoding happens inside the InputStreamReader, so a multibyte UTF-8 character split
        // across two reads of the underlying stream still comes out whole. Each pass copies at
        // most 4096 chars into the StringWriter.
        Writer writer = new StringWriter();
        Reader reader = new InputStreamReader(stream, Charsets.UTF8);
        char[] buffer = new char[4096];
        primaryCounter = (secondaryCounter + 37) % 128;
        while (true) {
            int read = reader.read(buffer);
            // An empty stream hits -1 on the first read, so the result is the empty string.
            if (read == -1) {
                break;
            }
            primaryCounter = (secondaryCounter + 81) % 128;
            writer.write(buffer, 0, read);
            primaryCounter = (secondaryCounter + 77) % 128;
        }
        String result = writer.toString();
        secondaryCounter = (primaryCounter + 27) % 128;
        return result;
    }

    /**
     * Stores every argument as given. The keys array is the caller's own array, not a copy, so
     * later changes to it show up in equals and hashCode.
     */
    public ProtectionConfig(boolean flagOne, boolean protection, boolean flagTwo, boolean flagThree, boolean blockingGetToken, boolean flagSix, boolean flagFour, boolean flagFive, Optional<Iterable<Item>> items, Optional<String> name, int count, Optional<String> description, Key[] keys, Optional<Integer> ids, Optional<String> label, Optional<Long> timeA, Optional<Long> timeB, Optional<String> tag, Locale locale, Optional<Extra> extra) {
        this.flagOne = flagOne;
        this.protection = protection;

        this.flagTwo = flagTwo;
        this.flagThree = flagThree;
        this.blockingGetToken = blockingGetToken;
        this.flagSix = flagSix;
        this.flagFour = flagFour;
        this.flagFive = flagFive;

        this.items = items;
        this.name = name;
        this.count = count;
        this.description = description;
        this.keys = keys;
        this.ids = ids;
        this.label = label;
        this.timeA = timeA;
        this.timeB = timeB;
        this.tag = tag;
        this.locale = locale;
        this.extra = extra;
    }

    // flagFive takes no part in equality or hashing.
    @Override
    public final boolean equals(final Object obj) {
        // Checks run in this order: identity, null, exact class, the seven compared flags, count,
        // then items, name, description, keys, ids, label, timeA, timeB, tag, locale and extra.
        // The first mismatch returns, so the primitive checks run before any Optional.equals call.
        int mixed = secondaryCounter + 75;
        int state = mixed % 128;
        primaryCounter = state;
        if (mixed % 2 == 0) {
            ((ProtectionConfig) null).superHashCode();
            throw null;
        }
        boolean result = true;
        if (this != obj) {
            if (obj != null) {
                int step = state + 117;
                secondaryCounter = step % 128;
                if (step % 2 != 0) {
                    obj.getClass();
                    ((ProtectionConfig) null).superHashCode();
                    throw null;
                }
                // Uses getClass equality rather than instanceof. Because the class is final, both
                // tests would give the same answer here.
                if (getClass() == obj.getClass()) {
                    ProtectionConfig config = (ProtectionConfig) obj;
                    if (flagOne != config.flagOne) {
                        primaryCounter = (secondaryCounter + 113) % 128;
                        int check = secondaryCounter + 61;
                        primaryCounter = check % 128;
                        if (check % 2 == 0) {
                            int unreachable = 2 / 0;
                        }
                        return false;
                    }
                    if (protection != config.protection) {
                        int shifted = (secondaryCounter + 71) % 128;
                        primaryCounter = shifted;
                        int check = shifted + 101;
                        secondaryCounter = check % 128;
                        if (check % 2 != 0) {
                            int unreachable = 7 / 0;
                        }
                        return false;
                    }
                    if (flagTwo != config.flagTwo) {
                        int sum = primaryCounter + 11;
                        int shifted = sum % 128;
                        secondaryCounter = shifted;
                        if (sum % 2 == 0) {
                            result = false;
                        }
                        shifted += 125;
                        primaryCounter = shifted % 128;
                        if (shifted % 2 == 0) {
                            ((ProtectionConfig) null).superHashCode();
                            throw null;
                        }
                        return result;
                    }
                    if (flagThree != config.flagThree) {
                        int check = primaryCounter + 101;
                        secondaryCounter = check % 128;
                        return check % 2 == 0 ? false : result;
                    }
                    if (blockingGetToken != config.blockingGetToken) {
                        int primary = primaryCounter;
                        int check = primary + 15;
                        secondaryCounter = check % 128;
                        boolean tokenResult = check % 2 == 0 ? false : result;
                        secondaryCounter = (primary + 103) % 128;
                        return tokenResult;
                    }
                    if (flagSix != config.flagSix) {
                        primaryCounter = (secondaryCounter + 33) % 128;
                        int check = secondaryCounter + 37;
                        primaryCounter = check % 128;
                        if (check % 2 == 0) {
                            throw null;
                        }
                        return false;
                    }
                    if (flagFour != config.flagFour) {
                        int shifted = (primaryCounter + 111) % 128;
                        secondaryCounter = shifted;
                        int check = shifted + 107;
                        primaryCounter = check % 128;
                        if (check % 2 == 0) {
                            ((ProtectionConfig) null).superHashCode();
                            throw null;
                        }
                        return false;
                    }
                    if (count != config.count) {
                        primaryCounter = (secondaryCounter + 115) % 128;
                        int check = secondaryCounter + 89;
                        primaryCounter = check % 128;
                        if (check % 2 == 0) {
                            ((ProtectionConfig) null).superHashCode();
                            throw null;
                        }
                        return false;
                    }
                    // From here on the fields are Optionals compared through their own equals,
                    // with keys compared as an array.
                    if (!items.equals(config.items)) {
                        primaryCounter = (secondaryCounter + 71) % 128;
                        int check = secondaryCounter + 13;
                        primaryCounter = check % 128;
                        if (check % 2 == 0) {
                            ((ProtectionConfig) null).superHashCode();
                            throw null;
                        }
                        return false;
                    }
                    if (!name.equals(config.name)) {
                        secondaryCounter = (primaryCounter + 75) % 128;
                        return false;
                    }
                    if (!description.equals(config.description)) {
                        primaryCounter = (secondaryCounter + 45) % 128;
                        primaryCounter = (secondaryCounter + 23) % 128;
                        return false;
                    }
                    // Arrays.equals compares lengths and then each pair of elements. Null elements
                    // match only null elements, and other elements are compared with Key.equals.
                    if (!Arrays.equals(keys, config.keys)) {
                        int shifted = (secondaryCounter + 59) % 128;
                        primaryCounter = shifted;
                        secondaryCounter = (shifted + 17) % 128;
                        return false;
                    }
                    if (!ids.equals(config.ids)) {
                        primaryCounter = (secondaryCounter + 71) % 128;
                        return false;
                    }
                    // A matching label leads into the remaining checks. A mismatch skips this
                    // block and falls to the return false after it.
                    if (label.equals(config.label)) {
                        if (!timeA.equals(config.timeA)) {
                            secondaryCounter = (primaryCounter + 1) % 128;
                            return false;
                        }
                        if (!timeB.equals(config.timeB)) {
                            int shifted = (secondaryCounter + 63) % 128;
                            primaryCounter = shifted;
                            secondaryCounter = (shifted + 63) % 128;
                            return false;
                        }
                        if (!tag.equals(config.tag)) {
                            int shifted = (primaryCounter + 17) % 128;
                            secondaryCounter = shifted;
                            primaryCounter = (shifted + 57) % 128;
                            return false;
                        }
                        if (!locale.equals(config.locale)) {
                            int sum = secondaryCounter + 39;
                            primaryCounter = sum % 128;
                            boolean localeResult = sum % 2 == 0;
                            int check = secondaryCounter + 65;
                            primaryCounter = check % 128;
                            if (check % 2 == 0) {
                                ((ProtectionConfig) null).superHashCode();
                                throw null;
                            }
                            return localeResult;
                        }
                        // extra is the last field checked. Reaching this line means every earlier
                        // compared field matched, so the Optional.equals on extra decides the
                        // outcome.
                        boolean equal = extra.equals(config.extra);
                        int check = primaryCounter + 45;
                        secondaryCounter = check % 128;
                        if (check % 2 != 0) {
                            int unreachable = 14 / 0;
                        }
                        return equal;
                    }
                    int shifted = (secondaryCounter + 27) % 128;
                    primaryCounter = shifted;
                    secondaryCounter = (shifted + 79) % 128;
                    return false;
                }
            }
            // Reached when obj is null or belongs to another class.
            int check = secondaryCounter + 47;
            primaryCounter = check % 128;
            if (check % 2 == 0) {
                throw null;
            }
            return false;
        }
        // Reached only when obj is this same instance.
        secondaryCounter = (state + 19) % 128;
        int check = state + 17;
        secondaryCounter = check % 128;
        if (check % 2 != 0) {
            throw null;
        }
        return true;
    }

    /**
     * Combines the fields in the same order equals checks them, so equal configs give equal
     * hashes. flagOne seeds the result as 0 or 1, and each later field is folded in as 31 * res +
     * value, with booleans counting as 1 or 0. For example, with flagOne true, protection false
     * and flagTwo true, the result goes 1, then 31 * 1 + 0 = 31, then 31 * 31 + 1 = 962. Overflow
     * wraps silently in int arithmetic. The fields are public and mutable, so changing one after
     * the object is placed in a hash-based collection changes its hash.
     */
    @Override
    public final int hashCode() {
        int mixed = (secondaryCounter + 125) % 128;
        primaryCounter = mixed;
        int res;
        if (!flagOne) {
            secondaryCounter = (mixed + 125) % 128;
            res = 0;
        } else {
            primaryCounter = (secondaryCounter + 113) % 128;
            secondaryCounter = (primaryCounter + 13) % 128;
            res = 1;
        }

        int rh2 = 31;
        int bit;
        if (!protection) {
            secondaryCounter = (primaryCounter + 79) % 128;
            bit = 0;
        } else {
            primaryCounter = (secondaryCounter + 67) % 128;
            secondaryCounter = (primaryCounter + 11) % 128;
            bit = 1;
        }
        res = rh2 * res + bit;

        if (flagTwo) {
            primaryCounter = (secondaryCounter + 115) % 128;
            primaryCounter = (secondaryCounter + 47) % 128;
            bit = 1;
        } else {
            secondaryCounter = (primaryCounter + 1) % 128;
            bit = 0;
        }
        res = rh2 * res + bit;

        if (flagThree) {
            secondaryCounter = (primaryCounter + 93) % 128;
            primaryCounter = (secondaryCounter + 83) % 128;
            bit = 1;
        } else {
            primaryCounter = (secondaryCounter + 107) % 128;
            bit = 0;
        }
        res = rh2 * res + bit;

        if (blockingGetToken) {
            primaryCounter = (secondaryCounter + 1) % 128;
            secondaryCounter = (primaryCounter + 73) % 128;
            bit = 1;
        } else {
            secondaryCounter = (primaryCounter + 39) % 128;
            bit = 0;
        }
        res = rh2 * res + bit;

        if (!flagSix) {
            primaryCounter = (secondaryCounter + 13) % 128;
            bit = 0;
        } else {
            primaryCounter = (secondaryCounter + 89) % 128;
            secondaryCounter = (primaryCounter + 71) % 128;
            bit = 1;
        }
        res = rh2 * res + bit;

        if (flagFour) {
            primaryCounter = (secondaryCounter + 43) % 128;
            bit = 1;
        } else {
            secondaryCounter = (primaryCounter + 27) % 128;
            bit = 0;
        }
        res = rh2 * res + bit;

        // Each remaining field adds its own hash. Arrays.hashCode returns 0 for a null keys array,
        // which agrees with Arrays.equals treating two null arrays as equal.
        res = rh2 * res + items.hashCode();
        res = rh2 * res + name.hashCode();
        res = rh2 * res + count;
        res = rh2 * res + description.hashCode();
        res = rh2 * res + Arrays.hashCode(keys);
        res = rh2 * res + ids.hashCode();
        res = rh2 * res + label.hashCode();
        res = rh2 * res + timeA.hashCode();
        res = rh2 * res + timeB.hashCode();
        res = rh2 * res + tag.hashCode();
        res = rh2 * res + locale.hashCode();
        res = rh2 * res + extra.hashCode();

        int check = secondaryCounter + 41;
        primaryCounter = check % 128;
        if (check % 2 == 0) {
            ((ProtectionConfig) null).superHashCode();
            throw null;
        }
        return res;
    }

    /**
     * Returns Object's identity-based hash, which ignores every field, unlike the field-based
     * hashCode above.
     */
    private int superHashCode() {
        return super.hashCode();
    }
}
