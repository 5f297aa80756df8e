/*
 * A one-shot hand-off between threads: accept stores a value and wakes a thread waiting in get,
 * and get blocks on the holder's own monitor until a value is present, then returns it. Both
 * methods synchronize on the instance, so the store and the emptiness check cannot interleave. The
 * value is never cleared, so after the first accept every get returns at once with the latest
 * stored value.
 */
package com.welrorel.protection.android.sync;

import com.welrorel.protection.functional.Optional;
import com.welrorel.protection.functional.Receiver;
import com.welrorel.protection.functional.Source;

public final class ValueHolder<T> implements Receiver<T>, Source<T> {

    // counters driving the guard branches below
    private static int seq = 1;
    private static int state = 0;

    /**
     * Empty until the first accept; the emptiness of this field is the only condition get waits
     * on.
     */
    private Optional<T> value = Optional.empty();

    /**
     * notify wakes a single waiter, which fits its use in ReceiverRegistry.get, where each holder
     * has exactly one waiting thread.
     */
    @Override
    public void accept(T next) {
        synchronized (this) {
            int sum = (seq & 0x49) + (seq | 0x49);
            state = sum % 128;
            if (sum % 2 != 0) {
                value = Optional.of(next);
                notify();
                int trap = 87 / 0;
            } else {
                value = Optional.of(next);
                notify();
            }
        }
    }

    @Override
    public T get() {
        synchronized (this) {
            // A loop rather than a single check, because wait can return without a notify, and the
            // value must be re-tested each time.
            while (value.isEmpty()) {
                try {
                    int seed = seq;
                    int and = seed & 0x2d;
                    int xor = (seed | 0x2d) & ~and;
                    int carry = and << 1;
                    int next = ((xor | carry) << 1) - (xor ^ carry);
                    state = next % 128;
                    if (next % 2 != 0) {
                        wait();
                        int trap = 86 / 0;
                    } else {
                        wait();
                    }
                } catch (InterruptedException e) {
                    // restore the interrupt status and stop waiting
                    Thread.currentThread().interrupt();
                    // Wrapped in an unchecked exception because get, as a Source, cannot declare
                    // InterruptedException.
                    throw new IllegalStateException("Interrupted while waiting for a value", e);
                }
            }
            T valueToken = value.get();
            int seed = seq;
            state = (((seed | 0x39) << 1) - (seed ^ 0x39)) % 128;
            return valueToken;
        }
    }
}
