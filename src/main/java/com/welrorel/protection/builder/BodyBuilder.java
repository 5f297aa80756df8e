/*
 * Collects key/value entries with string, Setting, Integer or Long values in insertion order, then
 * turns them into a Body in one pass. Each add method appends to the instance list and returns the
 * same builder, so calls chain. build walks the list from first to last and puts each pair into a
 * fresh Body. Every method also rewrites two static integers shared by all builders, and some
 * methods throw when the value derived there has a certain parity.
 */
package com.welrorel.protection.builder;

import client.encoding.document.Body;
import client.encoding.document.Setting;
import error.EncodingException;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class BodyBuilder {
    // Opaque-predicate state: only drives the checks that guard the throwing branches.
    private static int branchCounter = 0;
    private static int branchState = 1;
    /**
     * Entries are kept as a list, not a map, so every occurrence of a repeated key is passed to
     * Body.put in the order added. The raw ArrayList lets the Object-valued list accept every add
     * overload.
     */
    private final List<Map.Entry<String, Object>> entries = new ArrayList();

    /**
     * Private, so instances come only from create().
     */
    private BodyBuilder() {
    }

    public static BodyBuilder create() {
        BodyBuilder builder = new BodyBuilder();
        int i = branchState;
        // With branchState at its initial 1, this yields ((39 << 1) - 39 - 1) % 128 = 38.
        branchCounter = (((i | 38) << 1) - (i ^ 38) - 1) % 128;
        return builder;
    }

    public final BodyBuilder add(String str, Setting setting) {
        this.entries.add(new AbstractMap.SimpleEntry(str, setting));
        int i = branchCounter;
        int i2 = i & 89;
        int i3 = (i ^ 89 | i2) << 1;
        int i4 = -((i | 89) & ~i2);
        branchState = (((i3 | i4) << 1) - (i4 ^ i3)) % 128;
        return this;
    }

    public final BodyBuilder add(String str, String str2) {
        this.entries.add(new AbstractMap.SimpleEntry(str, str2));
        int i = branchCounter;
        branchState = ((i & 7) + (i | 7)) % 128;
        return this;
    }

    public final BodyBuilder add(String str, Integer value) {
        this.entries.add(new AbstractMap.SimpleEntry(str, value));
        int i = branchCounter;
        branchState = ((i ^ 74) + ((i & 74) << 1) - 1) % 128;
        return this;
    }

    /**
     * Copies each string pair into a new entry, so later setValue calls on the caller's Map.Entry
     * objects don't reach the builder. A null iterable fails with NullPointerException on either
     * path.
     */
    public final BodyBuilder addAll(Iterable<Map.Entry<String, String>> iterable) {
        int i = branchState;
        int i2 = i & 83;
        int i3 = (i | 83) & ~i2;
        int i4 = i2 << 1;
        int i5 = (i3 & i4) + (i3 | i4);
        branchCounter = i5 % 128;
        if (i5 % 2 != 0) {
            iterable.iterator();
            throw null;
        }
        for (Map.Entry<String, String> next : iterable) {
            String key = next.getKey();
            String value = next.getValue();
            this.entries.add(new AbstractMap.SimpleEntry(key, value));
            branchCounter = (branchState + 83) % 128;
        }
        int i6 = branchState;
        int i7 = (i6 & 71) + (i6 | 71);
        branchCounter = i7 % 128;
        if (i7 % 2 != 0) {
            throw null;
        }
        return this;
    }

    public final BodyBuilder addAllLongs(Iterable<Map.Entry<String, Long>> iterable) {
        int i = branchState;
        int i2 = (i ^ 43) + ((i & 43) << 1);
        branchCounter = i2 % 128;
        if (i2 % 2 != 0) {
            iterable.iterator();
            throw null;
        }
        // Same copying as addAll, but for Long values; a null Long is stored as it is.
        Iterator<Map.Entry<String, Long>> it = iterable.iterator();
        int i3 = branchCounter;
        int i4 = (i3 & 23) + (i3 | 23);
        while (true) {
            branchState = i4 % 128;
            if (!it.hasNext()) {
                break;
            }
            Map.Entry<String, Long> next = it.next();
            String key = next.getKey();
            Long value = next.getValue();
            this.entries.add(new AbstractMap.SimpleEntry(key, value));
            int i5 = branchCounter;
            i4 = ((i5 | 7) << 1) - (i5 ^ 7);
        }
        int i6 = branchCounter + 11;
        branchState = i6 % 128;
        if (i6 % 2 == 0) {
            throw null;
        }
        return this;
    }

    /**
     * Can be called more than once: entries are not cleared, so each call gives a new Body with
     * the same pairs.
     */
    public final Body build() {
        Body body = new Body();
        try {
            Iterator<Map.Entry<String, Object>> it = this.entries.iterator();
            int i = branchState;
            int i2 = i & 41;
            branchCounter = (((i | 41) & ~i2) + (i2 << 1)) % 128;
            while (it.hasNext()) {
                int i3 = branchState;
                branchCounter = (((i3 ^ 81 | i3 & 81) << 1) - (i3 & ~81 | ~i3 & 81)) % 128;
                Map.Entry<String, Object> next = it.next();
                body.put(next.getKey(), next.getValue());
                branchState = (branchCounter + 15) % 128;
            }
            int i4 = branchCounter;
            branchState = (i4 + 5) % 128;
            branchState = ((i4 & 46) + (i4 | 46) - 1) % 128;
            int i5 = (i4 & 58) + (i4 | 58);
            branchState = (~i5 + (i5 << 1)) % 128;
            return body;
        } catch (EncodingException e) {
            throw new RuntimeException(e);
        }
    }
}
