/*
 * Maybe that gets a resource for each subscription, builds its source from that resource and
 * releases the resource at most once. subscribeActual calls the supplier and then the mapper; a
 * failure in either ends the subscription with an error, and the resource is released when it
 * exists. Otherwise UsingMaybeObserver wraps the downstream and keeps the resource in its own
 * AtomicReference. There, getAndSet(this) lets only one of the terminal signals or dispose perform
 * the release. The eager flag releases before the terminal signal, so release errors reach the
 * observer, or after it, so they go to RxJavaPlugins.
 */
package o;

import io.reactivex.Maybe;
import io.reactivex.MaybeObserver;
import io.reactivex.MaybeSource;
import io.reactivex.disposables.Disposable;
import io.reactivex.exceptions.CompositeException;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.internal.disposables.EmptyDisposable;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.plugins.RxJavaPlugins;

import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicReference;

public final class ResourceScopedMaybe<T, D> extends Maybe<T> {
    final Callable<? extends D> supplier;
    final Function<? super D, ? extends MaybeSource<? extends T>> mapper;
    final Consumer<? super D> disposer;
    /**
     * True releases before the terminal signal reaches downstream; false releases after it.
     */
    final boolean eager;

    public ResourceScopedMaybe(Callable<? extends D> supplier, Function<? super D, ? extends MaybeSource<? extends T>> mapper, Consumer<? super D> disposer, boolean eager) {
        this.supplier = supplier;
        this.mapper = mapper;
        this.disposer = disposer;
        this.eager = eager;
    }

    @Override
    public void subscribeActual(MaybeObserver<? super T> observer) {
        D resource;
        try {
            resource = this.supplier.call();
        } catch (Throwable e) {
            Exceptions.throwIfFatal(e);
            // No resource exists yet, so nothing is released; the observer gets an empty
            // disposable through onSubscribe and then the error.
            EmptyDisposable.error(e, observer);
            return;
        }
        MaybeSource<? extends T> source;
        try {
            // A null MaybeSource from the mapper becomes a NullPointerException and takes the same
            // path as a mapper that throws.
            source = (MaybeSource) ObjectHelper.requireNonNull(this.mapper.apply((D) resource), "The sourceSupplier returned a null MaybeSource");
        } catch (Throwable t) {
            Exceptions.throwIfFatal(t);
            // Eager mode releases before signalling. A release failure is joined with the mapping
            // error into one CompositeException.
            if (this.eager) {
                try {
                    this.disposer.accept((D) resource);
                } catch (Throwable innerException) {
                    Exceptions.throwIfFatal(innerException);
                    Throwable[] errors = new Throwable[]{t, innerException};
                    // Downstream sees the mapping error first and the release error second, both
                    // inside a single error.
                    EmptyDisposable.error(new CompositeException(errors), observer);
                    return;
                }
            }
            EmptyDisposable.error(t, observer);
            // Non-eager mode releases after the error is delivered. A release failure can no
            // longer reach the observer, so it goes to RxJavaPlugins.
            if (!this.eager) {
                try {
                    this.disposer.accept((D) resource);
                } catch (Throwable innerException2) {
                    Exceptions.throwIfFatal(innerException2);
                    RxJavaPlugins.onError(innerException2);
                }
            }
            return;
        }
        // From here the wrapping observer owns the resource and is responsible for releasing it.
        source.subscribe(new UsingMaybeObserver(observer, resource, this.disposer, this.eager));
    }

    /**
     * Terminal signals and dispose compete for the stored resource; whichever swaps it out first
     * runs the disposer, and every later attempt finds nothing to release.
     */
    static final class UsingMaybeObserver<T, D> extends AtomicReference<Object> implements MaybeObserver<T>, Disposable {
        private static final long serialVersionUID = -674404550052917487L;
        final MaybeObserver<? super T> downstream;
        final Consumer<? super D> disposer;
        final boolean eager;
        Disposable upstream;

        UsingMaybeObserver(MaybeObserver<? super T> actual, D resource, Consumer<? super D> disposer, boolean eager) {
            super(resource);
            this.downstream = actual;
            this.disposer = disposer;
            this.eager = eager;
        }

        @Override
        public void onSuccess(T value) {
            // Setting DISPOSED first makes isDisposed report true once a terminal signal has
            // arrived.
            this.upstream = DisposableHelper.DISPOSED;
            if (this.eager) {
                // If dispose has already taken the resource, this returns without signalling
                // downstream at all.
                Object resource = getAndSet(this);
                if (resource == this) {
                    return;
                }
                try {
                    this.disposer.accept((D) resource);
                } catch (Throwable ex) {
                    Exceptions.throwIfFatal(ex);
                    // A release failure replaces the value: downstream receives onError and never
                    // onSuccess.
                    this.downstream.onError(ex);
                    return;
                }
            }
            this.downstream.onSuccess(value);
            if (!this.eager) {
                // Released only after downstream has the value, so a failure here can only go to
                // RxJavaPlugins.
                disposeResource();
            }
        }

        @Override
        public void onError(Throwable ex) {
            this.upstream = DisposableHelper.DISPOSED;
            if (this.eager) {
                Object resource = getAndSet(this);
                if (resource == this) {
                    return;
                }
                try {
                    this.disposer.accept((D) resource);
                } catch (Throwable exc) {
                    Exceptions.throwIfFatal(exc);
                    Throwable[] errors = new Throwable[]{ex, exc};
                    // The source error and the release error reach downstream together, source
                    // error first.
                    ex = new CompositeException(errors);
                }
            }
            this.downstream.onError(ex);
            if (!this.eager) {
                disposeResource();
            }
        }

        @Override
        public void onComplete() {
            this.upstream = DisposableHelper.DISPOSED;
            if (this.eager) {
                Object resource = getAndSet(this);
                if (resource == this) {
                    return;
                }
                try {
                    this.disposer.accept((D) resource);
                } catch (Throwable ex) {
                    Exceptions.throwIfFatal(ex);
                    // As with success, a release failure turns completion into an error for
                    // downstream.
                    this.downstream.onError(ex);
                    return;
                }
            }
            this.downstream.onComplete();
            if (!this.eager) {
                disposeResource();
            }
        }

        @Override
        public void dispose() {
            // Upstream is told to stop before the resource is freed.
            this.upstream.dispose();
            this.upstream = DisposableHelper.DISPOSED;
            disposeResource();
        }

        @Override
        public boolean isDisposed() {
            return this.upstream.isDisposed();
        }

        @Override
        public void onSubscribe(Disposable d) {
            // validate refuses a repeated onSubscribe and disposes the newer disposable, so the
            // first upstream stays in place.
            if (DisposableHelper.validate(this.upstream, d)) {
                this.upstream = d;
                // Downstream receives this wrapper, so its dispose also releases the resource.
                this.downstream.onSubscribe(this);
            }
        }

        // Once released, the reference points at this observer instead of the resource.
        void disposeResource() {
            Object resource = getAndSet(this);
            // The first caller gets the real resource and runs the disposer; later callers get
            // this observer back and do nothing.
            if (resource != this) {
                try {
                    this.disposer.accept((D) resource);
                } catch (Throwable ex) {
                    Exceptions.throwIfFatal(ex);
                    RxJavaPlugins.onError(ex);
                }
            }
        }
    }
}
