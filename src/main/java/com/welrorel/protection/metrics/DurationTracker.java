/*
 * Measures how long keyed operations take: open returns a Span for a Metric, and closing it stores
 * the difference between two readings of the long-valued source under that key. The source is
 * fixed at creation, read once when a span opens and again when it closes, and every close writes
 * into one shared map that snapshot exposes read-only.
 */
package com.welrorel.protection.metrics;

import com.welrorel.protection.functional.ValueSupplier;
import com.welrorel.protection.model.Metric;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class DurationTracker {
    // Counters stepped by the arithmetic in each method; an unexpected parity throws.
    private static int index = 0;
    private static int nextIndex = 1;
    private final HashMap<Metric, Long> tokens = new HashMap<>();
    private final ValueSupplier<Long> source;

    /**
     * Static accessor that Span uses to reach the enclosing tracker's source; (i & 4) + (i | 4)
     * equals i + 4, so the first step sets nextIndex to index + 3 modulo 128.
     */
    static ValueSupplier<Long> sourceOf(DurationTracker owner) {
        int i = index;
        nextIndex = ((i & 4) + (i | 4) - 1) % 128;
        ValueSupplier<Long> setcontentview = owner.source;
        int i1 = (i | 0x77) << 1;
        int i2 = -(i & ~0x77 | ~i & 0x77);
        int i3 = ((i1 | i2) << 1) - (i2 ^ i1);
        nextIndex = i3 % 128;
        if (i3 % 2 == 0) {
            throw null;
        }
        return setcontentview;
    }

    /**
     * Returns the live map itself, so Span.close writes into the same map that snapshot wraps.
     */
    static HashMap<Metric, Long> tokensOf(DurationTracker owner) {
        int i = nextIndex + 95;
        index = i % 128;
        int i1 = i % 2 != 0 ? 70 : 21;
        HashMap<Metric, Long> hashMap = owner.tokens;
        if (i1 == 70) {
            throw null;
        }
        return hashMap;
    }

    // Records the time between opening and closing under its key.
    public final class Span implements AutoCloseable {
        private static int index = 1;
        private static int nextIndex = 0;
        private DurationTracker outer = DurationTracker.this;
        private final Metric key;
        private final long startToken;

        private Span(Metric key) {
            this.key = key;
            // The start is read here, so timing begins when open is called.
            this.startToken = DurationTracker.sourceOf(DurationTracker.this).get();
        }

        @Override
        public final void close() {
            int current = nextIndex;
            int i = (current ^ 0x43 | current & 0x43) << 1;
            int i1 = -(current & ~0x43 | ~current & 0x43);
            index = (((i | i1) << 1) - (i1 ^ i)) % 128;
            // A later span with the same key replaces the earlier duration instead of adding to
            // it; start 1000 and end 1250 store 250.
            DurationTracker.tokensOf(this.outer)
                    .put(this.key, DurationTracker.sourceOf(this.outer).get() - this.startToken);
            int next = nextIndex;
            int i2 = (next & ~0x3d | ~next & 0x3d) + ((next & 0x3d) << 1);
            index = i2 % 128;
            if (i2 % 2 == 0) {
                int i3 = 48 / 0;
            }
        }
    }

    private DurationTracker(ValueSupplier<Long> setcontentview) {
        this.source = setcontentview;
    }

    public static DurationTracker create() {
        // The constructor is private, so this is the way to get a tracker, and it is backed by
        // Clock.now.
        DurationTracker tracker = new DurationTracker(com.welrorel.protection.time.Clock::now);
        index = ((nextIndex ^ 0x72) + ((nextIndex & 0x72) << 1) - 1) % 128;
        return tracker;
    }

    public final Span open(Metric key) {
        Span span = new Span(key);
        int i = nextIndex & 0x3f;
        int i1 = i + (nextIndex ^ 0x3f | i);
        index = i1 % 128;
        if (i1 % 2 != 0) {
            throw null;
        }
        return span;
    }

    /**
     * Callers cannot modify the view, but durations recorded by later closes still show through
     * it.
     */
    public final Map<Metric, Long> snapshot() {
        int i = index;
        int i1 = (i & ~0x69 | ~i & 0x69) - ~-(-((i & 0x69) << 1)) - 1;
        nextIndex = i1 % 128;
        HashMap<Metric, Long> hashMap = this.tokens;
        if (i1 % 2 == 0) {
            Collections.unmodifiableMap(hashMap);
            throw null;
        }
        return Collections.unmodifiableMap(hashMap);
    }
}
