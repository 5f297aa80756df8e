/*
 * Wraps an upstream Flowable so four callbacks run alongside its signals: onNext per item, onError
 * on failure, onComplete on completion, and onAfterTerminate, which the push path runs after
 * signaling downstream. subscribeActual picks one of two nearly identical subscriber classes
 * depending on whether the downstream is conditional, and every subscriber gets the callbacks held
 * by the operator. Each subscriber keeps a done flag so the push path delivers at most one
 * terminal signal, and a throwing callback cancels upstream and becomes an onError. When fused,
 * the callbacks run inside poll() instead of onNext and onComplete.
 */
package o;

import io.reactivex.Flowable;
import io.reactivex.exceptions.CompositeException;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.fuseable.ConditionalSubscriber;
import io.reactivex.internal.subscribers.BasicFuseableConditionalSubscriber;
import io.reactivex.internal.subscribers.BasicFuseableSubscriber;
import io.reactivex.internal.util.ExceptionHelper;
import io.reactivex.plugins.RxJavaPlugins;

import org.reactivestreams.Subscriber;

/**
 * Calls the appropriate onXXX method (shared between all Subscribers) for the lifecycle events of
 * the sequence (obtained from the upstream Publisher).
 *
 * @param <T> the value type
 */
public final class FlowableDoOnEach<T> extends SourceFlowable<T, T> {

    /**
     * Held for the operator's lifetime and handed to each subscriber created in subscribeActual.
     */
    final Consumer<? super T> onNext;
    final Consumer<? super Throwable> onError;
    final Action onComplete;
    final Action onAfterTerminate;

    public FlowableDoOnEach(final Flowable<T> source,
                            final Consumer<? super T> onNext,
                            final Consumer<? super Throwable> onError,
                            final Action onComplete,
                            final Action onAfterTerminate) {
        super(source);
        this.onNext = onNext;
        this.onError = onError;
        this.onComplete = onComplete;
        this.onAfterTerminate = onAfterTerminate;
    }

    @Override
    public void subscribeActual(final Subscriber<? super T> s) {
        // A conditional downstream gets the conditional wrapper so its tryOnNext path stays
        // available through this operator; any other subscriber gets the plain wrapper.
        if (s instanceof ConditionalSubscriber) {
            source.subscribe(
                    new DoOnEachConditionalSubscriber<>((ConditionalSubscriber<? super T>)s, onNext, onError, onComplete, onAfterTerminate)
            );
        } else {
            source.subscribe(
                    new DoOnEachSubscriber<>(s, onNext, onError, onComplete, onAfterTerminate)
            );
        }
    }

    /**
     * Variant for ConditionalSubscriber downstreams; besides onNext it implements tryOnNext, whose
     * boolean result reports whether the downstream consumed the item.
     */
    static final class DoOnEachConditionalSubscriber<T> extends BasicFuseableConditionalSubscriber<T, T> {

        final Consumer<? super T> onNext;

        final Consumer<? super Throwable> onError;

        final Action onComplete;

        final Action onAfterTerminate;

        DoOnEachConditionalSubscriber(
                final ConditionalSubscriber<? super T> actual,
                final Consumer<? super T> onNext,
                final Consumer<? super Throwable> onError,
                final Action onComplete,
                final Action onAfterTerminate) {
            super(actual);
            this.onNext = onNext;
            this.onError = onError;
            this.onComplete = onComplete;
            this.onAfterTerminate = onAfterTerminate;
        }

        @Override
        public void onNext(final T t) {
            // Drops items that arrive after a terminal signal or after a callback failure has
            // already run fail().
            if (done) {
                return;
            }
            // In a fused mode the values are pulled through poll() instead.
            if (sourceMode != 0) {
                // The null only tells the downstream to drain; the item itself is reached through
                // poll(), which runs the onNext callback.
                downstream.onNext(null);
                return;
            }

            try {
                onNext.accept(t);
            } catch (final Throwable ex) {
                // fail cancels upstream and routes ex through this onError, so the onError
                // callback and onAfterTerminate still run and the item is not forwarded.
                fail(ex);
                return;
            }

            downstream.onNext(t);
        }

        @Override
        public boolean tryOnNext(final T t) {
            if (done) {
                // false tells the upstream the item was not consumed.
                return false;
            }

            try {
                onNext.accept(t);
            } catch (final Throwable ex) {
                fail(ex);
                // A throwing callback counts as not consumed; fail has already terminated the
                // stream.
                return false;
            }

            // The downstream's answer passes through unchanged, so a filtering downstream can
            // refuse an item the callback has already seen.
            return downstream.tryOnNext(t);
        }

        @Override
        public void onError(final Throwable t) {
            if (done) {
                // A second error cannot go downstream, so it goes to the global RxJavaPlugins
                // handler instead of being lost.
                RxJavaPlugins.onError(t);
                return;
            }
            // Set before the callback runs so any signal re-entering from inside it hits the done
            // guards.
            done = true;
            boolean relayOriginal = true;
            try {
                onError.accept(t);
            } catch (final Throwable ex) {
                Exceptions.throwIfFatal(ex);
                // Downstream sees both the original error and the callback's failure; clearing
                // relayOriginal then prevents a second onError.
                downstream.onError(new CompositeException(t, ex));
                relayOriginal = false;
            }

            if (relayOriginal) {
                downstream.onError(t);
            }

            try {
                // Runs after downstream is terminated; its failures go to RxJavaPlugins because
                // downstream can take no further signal.
                onAfterTerminate.run();
            } catch (final Throwable ex) {
                Exceptions.throwIfFatal(ex);
                RxJavaPlugins.onError(ex);
            }
        }

        @Override
        public void onComplete() {
            if (done) {
                return;
            }

            try {
                onComplete.run();
            } catch (final Throwable ex) {
                // done is still false here, so the error raised by fail passes the guard in
                // onError and runs the onError callback; marking done before the callback would
                // swallow it.
                fail(ex);
                return;
            }

            // Completion is marked and forwarded only once the callback has succeeded.
            done = true;
            downstream.onComplete();

            try {
                onAfterTerminate.run();
            } catch (final Throwable ex) {
                Exceptions.throwIfFatal(ex);
                RxJavaPlugins.onError(ex);
            }
        }

        @Override
        public int requestFusion(final int mode) {
            // Grants fusion only if upstream offers it and the requested mode lacks the BOUNDARY
            // flag, which keeps callbacks on the thread they would run on unfused; the granted
            // mode is stored in sourceMode.
            return transitiveBoundaryFusion(mode);
        }

        @Override
        public T poll() throws Exception {
            T v;
            try {
                // Pulls the next item from the fused upstream queue; null means nothing is
                // available.
                v = qs.poll();
            } catch (final Throwable ex) {
                // A failure while polling is shown to the onError callback and then rethrown to
                // whoever called poll(); if the callback throws too, both travel in a
                // CompositeException.
                Exceptions.throwIfFatal(ex);
                try {
                    onError.accept(ex);
                } catch (final Throwable exc) {
                    throw new CompositeException(ex, exc);
                }
                // wrapOrThrow rethrows Errors, returns RuntimeExceptions as they are and wraps
                // checked exceptions, so the exception thrown here is unchecked.
                throw ExceptionHelper.wrapOrThrow(ex);
            }

            if (v != null) {
                try {
                    onNext.accept(v);
                } catch (final Throwable ex) {
                    // A throwing onNext callback is reported to the onError callback and rethrown,
                    // and the finally block runs onAfterTerminate whichever exception leaves.
                    try {
                        Exceptions.throwIfFatal(ex);
                        try {
                            onError.accept(ex);
                        } catch (final Throwable exc) {
                            throw new CompositeException(ex, exc);
                        }
                        throw ExceptionHelper.wrapOrThrow(ex);
                    } finally {
                        onAfterTerminate.run();
                    }
                }
                onAfterTerminate.run();
            } else if (sourceMode == 1) {
                // Synchronous fusion: an empty poll means the source has completed.
                onComplete.run();
                onAfterTerminate.run();
            }
            return v;
        }
    }

    /**
     * Same logic as the conditional variant without tryOnNext, for plain Subscribers; a change to
     * one class needs the matching change in the other.
     */
    static final class DoOnEachSubscriber<T> extends BasicFuseableSubscriber<T, T> {

        final Consumer<? super T> onNext;

        final Consumer<? super Throwable> onError;

        final Action onComplete;

        final Action onAfterTerminate;

        DoOnEachSubscriber(
                final Subscriber<? super T> actual,
                final Consumer<? super T> onNext,
                final Consumer<? super Throwable> onError,
                final Action onComplete,
                final Action onAfterTerminate) {
            super(actual);
            this.onNext = onNext;
            this.onError = onError;
            this.onComplete = onComplete;
            this.onAfterTerminate = onAfterTerminate;
        }

        @Override
        public void onNext(final T t) {
            if (done) {
                return;
            }
            // In a fused mode the values are pulled through poll() instead.
            if (sourceMode != 0) {
                downstream.onNext(null);
                return;
            }

            try {
                onNext.accept(t);
            } catch (final Throwable ex) {
                fail(ex);
                return;
            }

            downstream.onNext(t);
        }

        @Override
        public void onError(final Throwable t) {
            if (done) {
                RxJavaPlugins.onError(t);
                return;
            }
            done = true;
            boolean relayOriginal = true;
            try {
                onError.accept(t);
            } catch (final Throwable ex) {
                Exceptions.throwIfFatal(ex);
                // As above, the combined error replaces the original so downstream receives
                // exactly one onError.
                downstream.onError(new CompositeException(t, ex));
                relayOriginal = false;
            }

            if (relayOriginal) {
                downstream.onError(t);
            }

            try {
                onAfterTerminate.run();
            } catch (final Throwable ex) {
                Exceptions.throwIfFatal(ex);
                RxJavaPlugins.onError(ex);
            }
        }

        @Override
        public void onComplete() {
            if (done) {
                return;
            }

            try {
                onComplete.run();
            } catch (final Throwable ex) {
                // done stays false so the onError triggered by fail is not dropped by its guard.
                fail(ex);
                return;
            }

            done = true;
            downstream.onComplete();

            try {
                onAfterTerminate.run();
            } catch (final Throwable ex) {
                Exceptions.throwIfFatal(ex);
                RxJavaPlugins.onError(ex);
            }
        }

        @Override
        public int requestFusion(final int mode) {
            return transitiveBoundaryFusion(mode);
        }

        @Override
        public T poll() throws Exception {
            T v;
            try {
                v = qs.poll();
            } catch (final Throwable ex) {
                Exceptions.throwIfFatal(ex);
                try {
                    onError.accept(ex);
                } catch (final Throwable exc) {
                    throw new CompositeException(ex, exc);
                }
                throw ExceptionHelper.wrapOrThrow(ex);
            }

            if (v != null) {
                try {
                    onNext.accept(v);
                } catch (final Throwable ex) {
                    try {
                        Exceptions.throwIfFatal(ex);
                        try {
                            onError.accept(ex);
                        } catch (final Throwable exc) {
                            throw new CompositeException(ex, exc);
                        }
                        throw ExceptionHelper.wrapOrThrow(ex);
                    } finally {
                        onAfterTerminate.run();
                    }
                }
                onAfterTerminate.run();
            } else if (sourceMode == 1) {
                // Synchronous fusion: an empty poll means the source has completed.
                onComplete.run();
                onAfterTerminate.run();
            }
            return v;
        }
    }
}
