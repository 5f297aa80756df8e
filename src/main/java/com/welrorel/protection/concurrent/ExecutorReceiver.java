/*
 * Wraps a Receiver so that each accepted value goes to the delegate inside a task submitted to a
 * given Executor. The delegate therefore runs on the executor's thread, and accept returns without
 * waiting for it. wrap is the only way to build one, and accept and the submitted task both step
 * the shared static counters modulo 128.
 */
package com.welrorel.protection.concurrent;

import com.welrorel.protection.functional.Receiver;

import java.util.concurrent.Executor;

/**
 * Decorates a receiver so that it is executed on the desired executor thread.
 *
 * @param <T> the result type
 */
public final class ExecutorReceiver<T> implements Receiver<T> {
    private static int lastValue;
    private static int sequence = 1;
    private final Receiver<T> delegate;
    private final Executor executor;

    public static <T> Receiver<T> wrap(Receiver<T> receiver, Executor executor) {
        ExecutorReceiver executorReceiver = new ExecutorReceiver<>(receiver, executor);
        int seq = sequence;
        int both = seq & 5;
        int combined = seq ^ 5 | both;
        // lastValue becomes sequence plus 5, because (a&b)+(a|b) equals a+b.
        lastValue = ((both & combined) + (combined | both)) % 128;
        return executorReceiver;
    }

    private ExecutorReceiver(Receiver<T> other, Executor executor) {
        this.delegate = other;
        this.executor = executor;
    }

    @Override
    public final void accept(T value) {
        int last = lastValue;
        int both = last & 0x65;
        int doubled = (last ^ 0x65 | both) << 1;
        int negated = -((last | 0x65) & ~both);
        // next is lastValue plus 0x65; with lastValue 0 it is 101, which is odd, so the submission
        // below the if runs.
        int next = (doubled & negated) + (negated | doubled);
        sequence = next % 128;
        int parity = next % 2;
        Executor executor = this.executor;
        if (parity == 0) {
            // When next is even, the task is still submitted before the NullPointerException
            // leaves accept, so the delegate can still receive the value.
            executor.execute(() -> {
                int seq = sequence;
                int ored = seq | 0x49;
                int shifted = ored << 1;
                int masked = -(~(seq & 0x49) & ored);
                // lastValue becomes sequence plus 0x49; after the delegate returns, sequence
                // becomes lastValue plus 0x57.
                lastValue = (((shifted | masked) << 1) - (masked ^ shifted)) % 128;
                delegate.accept(value);
                int after = lastValue;
                sequence = ((after & ~0x57 | ~after & 0x57) + ((after & 0x57) << 1)) % 128;
            });
            ((ExecutorReceiver) null).superHashCode();
            throw null;
        }
        executor.execute(() -> {
            int seq = sequence;
            int ored = seq | 0x49;
            int shifted = ored << 1;
            int masked = -(~(seq & 0x49) & ored);
            lastValue = (((shifted | masked) << 1) - (masked ^ shifted)) % 128;
            delegate.accept(value);
            int after = lastValue;
            sequence = ((after & ~0x57 | ~after & 0x57) + ((after & 0x57) << 1)) % 128;
        });
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
