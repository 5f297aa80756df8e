/*
 * Persists a single encoded string in SharedPreferences under one fixed key and reads it back as
 * an Optional, so one instance can serve as both the sink a ProtectionPipeline writes to and the
 * source it reads from. The constructor is private, so the static create method is the only way to
 * build a store, and it wires the store into a new pipeline with the caller's injection and
 * extraction mappers. A value written by accept is what the next get returns, because both go
 * through the same preferences instance and key.
 */
package com.welrorel.protection.android.storage.prefs;

import android.content.SharedPreferences;

import com.welrorel.protection.functional.Mapper;
import com.welrorel.protection.functional.Optional;
import com.welrorel.protection.functional.Receiver;
import com.welrorel.protection.functional.Source;
import com.welrorel.protection.pipeline.ProtectionPipeline;

/**
 * Holds one string under a fixed preferences key and acts as both the sink and the source of a
 * ProtectionPipeline.
 */
public final class TokenStore implements Receiver<String>, Source<Optional<String>> {

    // counters driving the guard branches below
    private static int guard = 1;
    private static int mark = 0;

    /**
     * Shared with any other code holding the same SharedPreferences, so a write elsewhere under
     * the same key changes what get returns.
     */
    private final SharedPreferences prefs;
    private final String key;

    public static <T> ProtectionPipeline<T, String, String> create(
            SharedPreferences prefs,
            Mapper<T, String> injection,
            Mapper<String, Optional<T>> extraction,
            String key) {
        // The same instance is passed to the pipeline twice below, as receiver and as source, so
        // whatever the pipeline stores is exactly what it later reads back.
        final TokenStore store = new TokenStore(prefs, key);

        final ProtectionPipeline<T, String, String> token =
                new ProtectionPipeline<>(store, store, injection, extraction);
        int seed = guard;
        int next = ((seed | 0x3d) << 1) - (seed ^ 0x3d);
        mark = next % 128;
        if (next % 2 != 0) {
            ((TokenStore) null).baseHashCode();
            throw null;
        }
        return token;
    }

    private TokenStore(SharedPreferences prefs, String key) {
        this.prefs = prefs;
        this.key = key;
    }

    @Override
    public Optional<String> get() {
        int seed = mark;
        int and = seed & 0x31;
        guard = (and - ~-(-(seed ^ 0x31 | and)) - 1) % 128;
        // An absent key gives null here, which becomes an empty Optional instead of a default
        // string.
        final String value = prefs.getString(key, null);
        // A stored empty string is a present value, not an empty Optional; only a missing key
        // yields empty.
        final Optional<String> token = Optional.ofNullable(value);
        int seed1 = guard;
        int xor = seed1 ^ 0x1b;
        int doubled = (seed1 & 0x1b | xor) << 1;
        int neg = -xor;
        int sum = (doubled & neg) + (doubled | neg);
        mark = sum % 128;
        if (sum % 2 != 0) {
            int trap = 99 / 0;
        }
        return token;
    }

    @Override
    public void accept(String encoded) {
        int next = -2 - ~(mark + 116);
        guard = next % 128;
        if (next % 2 == 0) {
            // apply updates the in-memory preferences at once and writes to disk in the
            // background, so a get right after accept already sees the new string, and any earlier
            // value under the key is overwritten.
            prefs.edit().putString(key, encoded).apply();
            ((TokenStore) null).baseHashCode();
            throw null;
        }
        prefs.edit().putString(key, encoded).apply();
    }

    private int baseHashCode() {
        return super.hashCode();
    }
}
