/*
 * Holds one set of protection options in public mutable fields and compares or hashes them field
 * by field, in the order mode, level, blocking, tokenRequired, enabled, items, label, headers,
 * error, failure. Each call to equals or hashCode also rewrites the shared static counter and
 * guard, always reducing them modulo 128. The parity of those counters then picks the result of a
 * mismatch branch or the formula used for the hash. As a result, the same pair of objects can give
 * different outcomes on successive calls, and some paths throw instead of returning.
 */
package com.welrorel.protection.config;

import com.welrorel.protection.model.Item;

import java.util.Collection;
import java.util.Map;

public final class ProtectionSettings {
    public int mode;

    public int level;

    public boolean blocking;

    public boolean tokenRequired;

    public boolean enabled;

    /**
     * equals and hashCode call methods on items, label, headers, error and failure directly, so
     * all five must be non-null before either method runs.
     */
    public com.welrorel.protection.functional.Optional<Collection<Item>> items;

    public String label;

    public Map<String, String> headers;

    /**
     * Leaves every reference field null and every primitive at zero or false, so callers must fill
     * the fields before comparing or hashing.
     */
    public ProtectionSettings() {
    }

    /**
     * Stores each argument exactly as passed, with no checks and no defensive copies, so the
     * collections are shared with the caller.
     */
    public ProtectionSettings(int mode, int level,
                            boolean blocking, boolean tokenRequired, boolean enabled,
                            com.welrorel.protection.functional.Optional<Collection<Item>> items,
                            String label, Map<String, String> headers,
                            com.welrorel.protection.functional.Optional<String> error, String failure) {
        this.mode = mode;
        this.level = level;
        this.blocking = blocking;
        this.tokenRequired = tokenRequired;
        this.enabled = enabled;
        this.items = items;
        this.label = label;
        this.headers = headers;
        this.error = error;
        this.failure = failure;
    }

    public com.welrorel.protection.functional.Optional<String> error;

    public String failure;

    // Scrambled counters, updated as a side effect of equals and hashCode; their parity decides some results.
    private static int counter = 1;
    /**
     * guard starts at zero and counter at one, so the first equals call on a fresh class sets
     * guard to 14.
     */
    private static int guard;

    @Override
    public final boolean equals(Object o) {
        int snapshot = counter;
        int step = (snapshot + 13) % 128;
        guard = step;
        boolean result = false;
        boolean fallback = true;
        // Self-comparison yields true only when (counter+13)%128+111 is odd; with counter 1 this
        // gives 125, so it returns true and leaves counter at 125.
        if (this == o) {
            step += 111;
            counter = step % 128;
            return step % 2 != 0 ? true : result;
        }
        if (o != null) {
            // doubled plus negated reduces to snapshot+73, so guard becomes 74 when counter is 1.
            int doubled = (snapshot ^ 0x49 | snapshot & 0x49) << 1;
            int negated = -(snapshot & ~0x49 | ~snapshot & 0x49);
            guard = ((doubled ^ negated) + ((negated & doubled) << 1)) % 128;
            if (getClass() == o.getClass()) {
                ProtectionSettings protectionConfig = (ProtectionSettings) o;
                if (this.mode != protectionConfig.mode) {
                    int current = guard;
                    // next is guard+25 and sum is next+5; from guard 74, counter becomes 99 and
                    // sum is 104, which is even, so this returns false.
                    int next = ((current ^ 0x1a) + ((current & 0x1a) << 1) - 1) % 128;
                    counter = next;
                    int low = next & 5;
                    int high = next ^ 5 | low;
                    int sum = (low & high) + (low | high);
                    guard = sum % 128;
                    if (sum % 2 != 0) {
                        throw null;
                    }
                    return false;
                }
                if (this.level != protectionConfig.level) {
                    int current = counter;
                    // sum reduces to counter+93, so a level mismatch returns true when that is odd
                    // and false when it is even.
                    int low = current & 0x5d;
                    int sum = ((current | 0x5d) & ~low) + (low << 1);
                    guard = sum % 128;
                    return sum % 2 != 0 ? true : result;
                }
                if (this.blocking != protectionConfig.blocking) {
                    int current = counter;
                    int sum = ((current | 0x4d) << 1) - (current ^ 0x4d);
                    guard = sum % 128;
                    return sum % 2 != 0 ? true : result;
                }
                if (this.tokenRequired != protectionConfig.tokenRequired) {
                    int current = guard;
                    counter = (((current | 0x57) << 1) - (current ^ 0x57)) % 128;
                    return false;
                }
                if (this.enabled != protectionConfig.enabled) {
                    int current = guard;
                    // sum is guard+115 and mixed is that remainder plus 33, so their parities
                    // always differ: the even case sets result and then throws, while the odd case
                    // returns false.
                    int sum = (current ^ 0x73) + ((current & 0x73) << 1);
                    int next = sum % 128;
                    counter = next;
                    if (sum % 2 == 0) {
                        result = true;
                    }
                    int low = next & 0x21;
                    int high = (next | 0x21) & ~low;
                    int carry = -(-(low << 1));
                    int mixed = ((high | carry) << 1) - (high ^ carry);
                    guard = mixed % 128;
                    if (mixed % 2 != 0) {
                        throw null;
                    }
                    return result;
                }
                if (!this.items.equals(protectionConfig.items)) {
                    int current = guard;
                    // sum (guard+91) and mixed (guard+51) share parity, so the odd case returns
                    // false and the even case throws.
                    int sum = current + 91;
                    counter = sum % 128;
                    if (sum % 2 != 0) {
                        result = true;
                    }
                    int mixed = (current & ~0x33 | ~current & 0x33) + ((current & 0x33) << 1);
                    counter = mixed % 128;
                    if (mixed % 2 == 0) {
                        super.hashCode();
                        throw null;
                    }
                    return !result;
                }
                if (!this.label.equals(protectionConfig.label)) {
                    int current = guard;
                    int low = current & 0x67;
                    counter = (low + (current ^ 0x67 | low)) % 128;
                    // The earlier counter value is overwritten; mixed reduces to guard+119, and an
                    // odd value returns false.
                    int shifted = current + 120;
                    int mixed = ~shifted + (shifted << 1);
                    counter = mixed % 128;
                    if (mixed % 2 == 0) {
                        throw null;
                    }
                    return false;
                }
                if (!this.headers.equals(protectionConfig.headers)) {
                    int current = guard;
                    counter = ((current ^ 0xc) + ((current & 0xc) << 1) - 1) % 128;
                    // sum reduces to guard+49; an even value reaches the integer division by zero,
                    // which raises ArithmeticException.
                    int sum = (current & 0x31) + (current | 0x31);
                    counter = sum % 128;
                    if (sum % 2 == 0) {
                        int quotient = 13 / 0;
                    }
                    return false;
                }
                if (this.error.equals(protectionConfig.error)) {
                    // When the error fields match, the outcome is decided by failure alone, and
                    // guard becomes (counter+3)%128.
                    boolean equals = this.failure.equals(protectionConfig.failure);
                    int current = counter;
                    guard = ((current & ~3 | ~current & 3) - ~-(-((current & 3) << 1)) - 1) % 128;
                    return equals;
                }
                int current = counter;
                // mixed reduces to counter+3 and sum to counter+89: an odd counter returns false,
                // and an even counter reaches the division by zero.
                int low = current & 3;
                int mixed = (~low & (current | 3)) - ~-(-(low << 1)) - 1;
                guard = mixed % 128;
                if (mixed % 2 == 0) {
                    fallback = false;
                }
                int sum = (current & 0x5a) + (current | 0x5a) - 1;
                guard = sum % 128;
                if (sum % 2 != 0) {
                    int quotient = 80 / 0;
                }
                return fallback;
            }
        }
        // Reached for a null argument or a different runtime class.
        guard = (counter + 57) % 128;
        return false;
    }

    @Override
    public final int hashCode() {
        int snapshot = counter;
        // mixed reduces to snapshot+3, so an even snapshot selects branch 88.
        int mask = snapshot | 3;
        int doubled = mask << 1;
        int negated = -(mask & ~(snapshot & 3));
        int mixed = (doubled & negated) + (negated | doubled);
        int next = mixed % 128;
        guard = next;
        int branch = mixed % 2 != 0 ? 88 : 27;
        int enabledBit = 0;
        int partial;
        int blockingBit;
        if (branch != 88) {
            // levelPart reduces to level+1, and the minus one cancels it, so partial is
            // (31*mode+level)*31; with counter 1, mixed is 4 and this branch runs.
            int modePart = this.mode * 31;
            int levelPart = -~-(-this.level);
            partial = ((modePart & levelPart) + (modePart | levelPart) - 1) * 31;
        } else {
            // partial reduces to (mode/14-level) shifted left, and Java masks an int shift count
            // to its low five bits, so 38 shifts by 6.
            int modePart = this.mode / 14;
            int levelPart = -~-this.level;
            partial = (modePart & levelPart) + (modePart | levelPart) - 1 << 38;
        }
        if (this.blocking) {
            int low = snapshot & 0x4f;
            // guard becomes (snapshot+79)%128.
            guard = (((snapshot ^ 0x4f | low) << 1)
                    - ~-((snapshot | 0x4f) & ~low) - 1) % 128;
            blockingBit = 1;
        } else {
            int low = next & 0x2f;
            int high = (next | 0x2f) & ~low;
            int carry = -(-(low << 1));
            counter = ((high ^ carry) + ((carry & high) << 1)) % 128;
            blockingBit = 0;
        }
        // common plus combined equals partial+blockingBit, and that sum is used when hash is
        // formed.
        int common = partial & blockingBit;
        int combined = -(-(blockingBit ^ partial | common));
        int tokenBit;
        if (!this.tokenRequired) {
            int current = guard;
            counter = (((current | 0x43) << 1) - (current ^ 0x43)) % 128;
            tokenBit = 0;
        } else {
            int current = guard;
            // The first counter value (guard+71) is replaced by guard+7 before the branch ends.
            int wide = current | 0x47;
            int wideDoubled = wide << 1;
            int wideNegated = -(wide & ~(current & 0x47));
            counter = (((wideDoubled | wideNegated) << 1) - (wideNegated ^ wideDoubled)) % 128;
            int low = current & 7;
            int high = (current | 7) & ~low;
            int carry = -(-(low << 1));
            counter = (((high | carry) << 1) - (high ^ carry)) % 128;
            tokenBit = 1;
        }
        // Reduces to ((partial+blockingBit)*31+tokenBit)*31.
        int hash = ((common - ~combined - 1) * 31 - ~-(-tokenBit) - 1) * 31;
        if (this.enabled) {
            int current = guard;
            int low = current & 5;
            // sum is guard+5, so a true enabled flag contributes 1 only when guard is even.
            int sum = low + (current ^ 5 | low);
            counter = sum % 128;
            if (sum % 2 != 0) {
                enabledBit = 1;
            }
        } else {
            int current = guard;
            int low = current & 0x59;
            counter = (((current ^ 0x59 | low) << 1)
                    - ~-((current | 0x59) & ~low) - 1) % 128;
        }
        int enabledPart = -(-enabledBit);
        int both = hash & enabledPart;
        int either = enabledPart | hash;
        // Reduces to ((hash+enabledBit)*31+items.hashCode())*31.
        int withItems = (((both ^ either) + ((either & both) << 1)) * 31 + this.items.hashCode()) * 31;
        int labelHash = -(-this.label.hashCode());
        int labelBoth = withItems & labelHash;
        int labelDoubled = (withItems ^ labelHash | labelBoth) << 1;
        int labelNegated = -((labelHash | withItems) & ~labelBoth);
        // Reduces to (withItems+label.hashCode())*31.
        int withLabel = ((labelDoubled & labelNegated) + (labelNegated | labelDoubled)) * 31;
        int headersHash = -(-this.headers.hashCode());
        // Reduces to ((headers hash+withLabel)*31+error hash)*31.
        int withError = (((headersHash & withLabel) - ~-(-(headersHash | withLabel)) - 1) * 31
                - ~-~-(-this.error.hashCode()) - 2) * 31;
        int failureHash = -~this.failure.hashCode();
        int total = ((withError | failureHash) << 1) - (withError ^ failureHash);
        int current = counter;
        // check is counter+107, so an even counter throws here.
        int check = -2 - ~(((current | 0x6c) << 1) - (current ^ 0x6c));
        guard = check % 128;
        if (check % 2 != 0) {
            throw null;
        }
        // failureHash adds one and this expression subtracts one, so the result is withError plus
        // the failure hash.
        return -2 - ~total;
    }
}
