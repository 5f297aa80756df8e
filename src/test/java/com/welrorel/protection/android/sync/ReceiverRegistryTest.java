package com.welrorel.protection.android.sync;

import static org.junit.Assert.assertEquals;

import com.welrorel.protection.model.Expiring;

import org.junit.Test;

import java.util.concurrent.atomic.AtomicInteger;

/** A value is served for its lifetime without a new fetch; once stale, the next request fetches again. */
public class ReceiverRegistryTest {
    private long now = 1_000;

    @Test
    public void valueIsKeptForItsLifetime() {
        AtomicInteger fetches = new AtomicInteger();
        ReceiverRegistry<String> registry = new ReceiverRegistry<>(
                () -> new Expiring<>("token-" + fetches.incrementAndGet(), now, 300), Runnable::run, () -> now).start();

        assertEquals("token-1", registry.get().get());
        now += 299;
        assertEquals("token-1", registry.get().get());
        now += 1;
        assertEquals("token-2", registry.get().get());
        assertEquals(2, fetches.get());
    }
}
