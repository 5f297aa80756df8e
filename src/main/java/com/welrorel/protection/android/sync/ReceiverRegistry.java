/*
 * Caches one time-limited value and serializes refreshes of it: listRef atomically holds either
 * the current Expiring value on the left or the list of receivers waiting for one on the right.
 * request, which both accept and get go through, hands a still-valid cached value straight to the
 * receiver; otherwise it queues the receiver, and when it finds an expired value it also swaps in
 * a new waiting list and runs the refresh task. That task submits a Task to the executor, which
 * fetches from the view, installs the result and passes it to every queued receiver. Because the
 * registry starts with an empty waiting list, start must run before the first value is ever
 * fetched.
 */
package com.welrorel.protection.android.sync;

import com.welrorel.protection.functional.Mapper;
import com.welrorel.protection.functional.Receiver;
import com.welrorel.protection.functional.Source;
import com.welrorel.protection.model.Either;
import com.welrorel.protection.model.Expiring;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Caches one Expiring value. While there is no valid value, it queues receivers and hands each of
 * them the next value fetched from the view.
 */
public final class ReceiverRegistry<T> implements Receiver<Receiver<Expiring<T>>>, Source<Expiring<T>> {

    // counters driving the guard branches below
    private static int counter = 0;
    private static int state = 1;

    // holds either the current value or the receivers waiting for one
    private final AtomicReference<Either<Expiring<T>, List<Receiver<Expiring<T>>>>> listRef =
            new AtomicReference<>(Either.ofRight(Collections.<Receiver<Expiring<T>>>emptyList()));

    /**
     * Supplies the current time that each Expiring value is checked against with isValidAt.
     */
    private final Source<Long> clock;
    private final Runnable task;

    /**
     * Static accessor through which the inner Task reads the clock of its owning registry.
     */
    static Source<Long> clockOf(ReceiverRegistry<?> registry) {
        int seed = counter;
        int next = ((seed & 0x18) + (seed | 0x18) - 1) % 128;
        state = next;
        Source<Long> clock = registry.clock;
        int and = next & 0x57;
        int or = next ^ 0x57 | and;
        counter = ((and ^ or) + ((and & or) << 1)) % 128;
        return clock;
    }

    /**
     * Static accessor through which the inner Task reads and swaps the shared listRef.
     */
    static <T> AtomicReference<Either<Expiring<T>, List<Receiver<Expiring<T>>>>> listRefOf(
            ReceiverRegistry<T> registry) {
        int seed = counter;
        state = ((seed & 0x12) + (seed | 0x12) - 1) % 128;
        AtomicReference<Either<Expiring<T>, List<Receiver<Expiring<T>>>>> reference = registry.listRef;
        int and = seed & 0x25;
        int or = seed ^ 0x25 | and;
        state = ((and ^ or) + ((or & and) << 1)) % 128;
        return reference;
    }

    /**
     * The task does not fetch by itself; it only wraps the view in a Task and hands it to the
     * executor, so fetching and receiver callbacks run on whatever thread the executor uses.
     */
    public ReceiverRegistry(Source<Expiring<T>> view, final Executor executor, Source<Long> clock) {
        this.clock = clock;
        task = () -> {
            final Task runtime = new Task(view);
            executor.execute(runtime);
            int seed = counter;
            int next = -2 - ~(((seed | 0x38) << 1) - (seed ^ 0x38));
            state = next % 128;
            if (next % 2 == 0) {
                int trap = 33 / 0;
            }
        };
    }

    @Override
    public void accept(Receiver<Expiring<T>> receiver) {
        int next = -2 - ~(state + 14);
        counter = next % 128;
        int odd = next % 2 != 0 ? 1 : 0;
        request(receiver);
        if (odd == 1) {
            ((ReceiverRegistry) null).baseHashCode();
            throw null;
        }
    }

    /**
     * Schedules the first fetch; until a fetch has been scheduled, requests against the initial
     * empty list only queue up and nobody delivers to them.
     */
    public ReceiverRegistry<T> start() {
        int next = state + 13;
        counter = next % 128;
        if (next % 2 != 0) {
            task.run();
            ((ReceiverRegistry) null).baseHashCode();
            throw null;
        }
        task.run();
        int seed = counter;
        int xor = seed ^ 0x73;
        int doubled = (seed & 0x73 | xor) << 1;
        int neg = -xor;
        int sum = (doubled ^ neg) + ((doubled & neg) << 1);
        state = sum % 128;
        if (sum % 2 == 0) {
            throw null;
        }
        return this;
    }

    @Override
    public Expiring<T> get() {
        // The holder blocks the caller until a value arrives; when the cache is valid, request
        // fills it on this thread, so get returns without waiting.
        final ValueHolder<Expiring<T>> receiver = new ValueHolder<>();
        request(receiver);
        final Expiring<T> value = receiver.get();
        int seed = counter;
        int next = ((seed | 0x77) << 1) - (seed ^ 0x77);
        state = next % 128;
        if (next % 2 == 0) {
            int trap = 15 / 0;
        }
        return value;
    }

    /**
     * Compare-and-set loop: each pass rebuilds the update from a fresh read of listRef and retries
     * if another thread changed it between the read and the swap.
     */
    public void request(Receiver<Expiring<T>> output) {
        boolean replaceAtomically;
        Either<Expiring<T>, List<Receiver<Expiring<T>>>> current;
        Either<Expiring<T>, List<Receiver<Expiring<T>>>> update;
        do {
            current = listRef.get();
            if (!current.isLeft()) {
                // no value yet: queue the receiver
                final List<Receiver<Expiring<T>>> old = current.right.get();
                // Copy-on-write: the list held in listRef is never changed in place, because a
                // running Task may be iterating it and compareAndSet compares by identity; for
                // example waiting [a, b] plus c becomes a new list [a, b, c].
                final List<Receiver<Expiring<T>>> candidate = new ArrayList<>(old.size() + 1);
                candidate.addAll(old);
                candidate.add(output);
                replaceAtomically = false;
                update = Either.ofRight(candidate);
                int seed = state;
                int and = seed & 0x3b;
                int or = -(-(seed ^ 0x3b | and));
                counter = ((and & or) + (or | and)) % 128;
            } else {
                int seed = counter;
                int next = ((seed | 0x72) << 1) - (seed ^ 0x72) - 1;
                state = next % 128;
                if (next % 2 == 0) {
                    current.left.get().isValidAt(clock.get());
                    throw null;
                }
                Expiring<T> clean = current.left.get();
                // Validity is judged at the clock reading taken now, so a value can pass here and
                // still expire moments later for another caller.
                if (clean.isValidAt(clock.get())) {
                    // Delivered on the calling thread, and listRef is left untouched.
                    output.accept(clean);
                    int seed1 = counter;
                    int and = seed1 & 0x2d;
                    int or = seed1 ^ 0x2d | and;
                    int sum = (and & or) + (or | and);
                    state = sum % 128;
                    if (sum % 2 == 0) {
                        ((ReceiverRegistry) null).baseHashCode();
                        throw null;
                    }
                    return;
                }
                // stale value: wait for a fresh one with only this receiver queued
                replaceAtomically = true;
                // Swapping the expired value for a one-element list makes later requests queue
                // behind this one instead of each starting its own refresh; only the thread whose
                // swap succeeds goes on to run the task.
                update = Either.ofRight(Collections.singletonList(output));
                int seed2 = counter;
                state = ((seed2 & ~0x3f | ~seed2 & 0x3f) - ~-(-((seed2 & 0x3f) << 1)) - 1) % 128;
            }
        } while (!listRef.compareAndSet(current, update));
        int seed = state;
        int and = seed & 0x71;
        int mixed = (((seed | 0x71) & ~and) - ~-(-(and << 1)) - 1) % 128;
        counter = mixed;
        // Only the path that replaced an expired value schedules a fetch; a receiver appended to
        // an existing list relies on the fetch already scheduled for that list.
        if (replaceAtomically) {
            int sum = (mixed & 0x37) + (mixed | 0x37);
            state = sum % 128;
            if (sum % 2 == 0) {
                this.task.run();
                int trap = 99 / 0;
            } else {
                this.task.run();
            }
            int seed1 = state;
            int and1 = seed1 & 0x71;
            int or1 = seed1 | 0x71;
            counter = (((and1 | or1) << 1) - (or1 ^ and1)) % 128;
        }
        int seed2 = counter;
        int and2 = seed2 & 0x3f;
        int or2 = seed2 | 0x3f;
        int sum2 = (and2 & or2) + (or2 | and2);
        state = sum2 % 128;
        if (sum2 % 2 == 0) {
            ((ReceiverRegistry) null).baseHashCode();
            throw null;
        }
    }

    /**
     * Runs on the executor and performs one refresh: re-check, fetch, install, then notify the
     * waiting receivers.
     */
    final class Task implements Runnable {

        private static int seq = 0;
        private static int innerState = 1;

        /**
         * Bound to the enclosing registry, whose listRef and clock this task reads and replaces.
         */
        private ReceiverRegistry<T> registry = ReceiverRegistry.this;
        private final Source<Expiring<T>> view;

        private Task(Source<Expiring<T>> view) {
            this.view = view;
        }

        @Override
        public void run() {
            // true while the stored value is still valid
            Mapper<Expiring<T>, Boolean> stillValid = stored -> {
                innerState = (seq + 39) % 128;
                boolean valid = stored.isValidAt(ReceiverRegistry.clockOf(registry).get().longValue());
                int seed = seq;
                int xor = seed & ~0x79 | ~seed & 0x79;
                int carry = (seed & 0x79) << 1;
                int sum = (xor & carry) + (carry | xor);
                innerState = sum % 128;
                if (sum % 2 == 0) {
                    ((Task) null).baseHashCode();
                    throw null;
                }
                return valid;
            };
            // Before fetching, the stored value is re-checked, so when several tasks are queued, a
            // later one returns early once an earlier one has installed a value that is still
            // valid.
            int entry = innerState;
            int entryAnd = entry & 0x49;
            int entryNext = entryAnd - ~-(-(entry ^ 0x49 | entryAnd)) - 1;
            seq = entryNext % 128;
            if (entryNext % 2 != 0) {
                boolean valid = ReceiverRegistry.listRefOf(registry).get().left.map(stillValid).orElse(Boolean.FALSE);
                int trap = 58 / 0;
                if (valid) {
                    int seed = seq;
                    innerState = ((seed & 0x5b) + (seed | 0x5b)) % 128;
                    return;
                }
            } else if (ReceiverRegistry.listRefOf(registry).get().left.map(stillValid).orElse(Boolean.FALSE)) {
                int seed = seq;
                innerState = ((seed & 0x5b) + (seed | 0x5b)) % 128;
                return;
            }
            // The fetched value is installed as is, without checking that it is already valid.
            final Expiring<T> receiver = view.get();
            Either<Expiring<T>, List<Receiver<Expiring<T>>>> listWrapper =
                    ReceiverRegistry.listRefOf(registry).getAndSet(Either.ofLeft(receiver));
            // If listRef held a value rather than a list, right is empty and nobody is notified;
            // otherwise each receiver gets the same value in queue order, and an exception thrown
            // by one receiver leaves the rest of that list uncalled.
            Iterator i = listWrapper.right.orElse(Collections.<Receiver<Expiring<T>>>emptyList()).iterator();
            int next = innerState + 77;
            while (true) {
                seq = next % 128;
                if (!i.hasNext()) {
                    break;
                }
                int seed = innerState;
                int and = seed & 0x3d;
                int step = ((seed ^ 0x3d | and) << 1) - ((seed | 0x3d) & ~and);
                seq = step % 128;
                if (step % 2 != 0) {
                    ((Receiver) i.next()).accept(receiver);
                    ((Task) null).baseHashCode();
                    throw null;
                }
                ((Receiver) i.next()).accept(receiver);
                int seed1 = innerState;
                int and1 = seed1 & 0x5d;
                next = ((seed1 | 0x5d) & ~and1) - ~-(-(and1 << 1)) - 1;
            }
            int seed = seq;
            innerState = ((seed & 0x5b) + (seed | 0x5b)) % 128;
        }

        private int baseHashCode() {
            return super.hashCode();
        }
    }

    private int baseHashCode() {
        return super.hashCode();
    }
}
