package com.welrorel.protection.functional;

import java.util.Collections;
import java.util.Iterator;
import java.util.Objects;

/**
 * The state which is either a success {@code Ok} or a failure {@code Err}.
 *
 * @param <T> the type of value returned by the {@code Ok}
 * @param <E> the type of error returned by the {@code Err}
 */
public final class Result<T, E extends Exception> implements Iterable<T> {

    // Counters updated on every call; their parity guards trap branches.
    private static int state = 1;
    private static int lastState;

    /**
     * Creates the successful instance of the state with a given value
     *
     * @param value a non-{@code null} value to be passed
     * @param <T> the type of value returned by the {@code Ok}
     * @param <E> the type of error returned by the {@code Err}
     * @return a successful instance of the {@code Result} that wraps a given value
     */
    public static <T, E extends Exception> Result<T, E> success(final T value) {
        // A null value is refused here, so value != null later always means Ok. Together with err,
        // this keeps exactly one of value and error set.
        Objects.requireNonNull(value);
        return new Result<>(value, null);
    }

    /**
     * Creates the failure instance of the state with a given value
     *
     * @param err a non-{@code null} error to be passed
     * @param <T> the type of value returned by the {@code Ok}
     * @param <E> the type of error returned by the {@code Err}
     * @return a failure instance of the {@code Result} that wraps a given error
     */
    public static <T, E extends Exception> Result<T, E> failure(final E err) {
        // The same rule applies to the error: an Err never carries a value, so the value-based
        // checks below agree with isFailure.
        Objects.requireNonNull(err);
        return new Result<>(null, err);
    }

    private final T value;

    private final E error;

    private Result(final T value, final E error) {
        this.value = value;
        this.error = error;
    }

    /**
     * Ok is decided by value alone. The error field is not consulted.
     */
    private boolean isOk() {
        int phase = state + 41;
        lastState = phase % 128;
        // Every counter update is taken mod 128, so state and lastState stay in 0..127 and are
        // shared by all results. The parity of each sum decides whether the guarded branch runs.
        if (phase % 2 != 0) {
            throw null;
        }
        if (value != null) {
            state = (lastState + 115) % 128;
            return true;
        }
        int next = state + 111;
        lastState = next % 128;
        if ((next % 2) != 0) {
            Object o = null;
            o.hashCode();
            throw null;
        }
        return false;
    }

    /**
     * Tells whether this state's value is {@code Err}
     *
     * @return {@code true} if a value returned by a state is a failure {@code Err}
     */
    public final boolean isFailure() {
        int phase = lastState + 105;
        state = phase % 128;
        if (phase % 2 == 0) {
            Object o = null;
            o.hashCode();
            throw null;
        }
        // This mirrors isOk but tests error. For results built by the factories, isOk and isFailure
        // never both hold.
        if (error != null) {
            int next = state + 65;
            lastState = next % 128;
            if (next % 2 != 0) {
                int trap = 39 / 0;
            }
            return true;
        }
        int next = state + 39;
        lastState = next % 128;
        if (next % 2 != 0) {
            int trap = 26 / 0;
        }
        return false;
    }

    /**
     * Returns a {@code Result} consisting of the results of applying the given
     * function to the value of this result. If this result is a failure, then
     * this method returns itself {@code this}. Nothing prevents throwing an exception
     * from the function.
     *
     * @param mapper the function to apply to a successful value {@code Ok}
     * @param <U> the type of value returned from the {@code mapper}
     * @return a {@code Result} with a possibly computed value, or the current {@code Result}
     *        if a failure value {@code Err} is contained
     */
    @SuppressWarnings("unchecked")
    public final <U> Result<U, E> map(final Mapper<? super T, U> mapper) {
        // Unlike the other methods, map leaves the counters alone. A mapper returning null throws
        // NullPointerException, which keeps the new result a valid Ok.
        if (value != null) {
            U newValue = mapper.apply(value);
            Objects.requireNonNull(newValue);

            return new Result<>(newValue, null);
        }
        // The cast holds because an Err has no value of type T, so the same instance can stand for
        // any U.
        return (Result<U, E>) this;
    }

    /**
     * Returns a {@code Result} consisting of the result of applying the given
     * function to the value of this result and flattening the structure of
     * the nested {@code Result}. If this result is a failure, then this
     * method returns itself {@code this}.
     *
     * @param mapper the function to apply to a successful value {@code Ok}
     * @param <U> the type of value returned from the {@code mapper}
     * @return a {@code Result} with a possibly computed value, or the current {@code Result}
     *         if a failure value {@code Err} is contained
     */
    @SuppressWarnings("unchecked")
    public final <U> Result<U, E> flatMap(final Mapper<? super T, Result<U, E>> mapper) {
        int phase = lastState + 7;
        state = phase % 128;
        if (phase % 2 == 0) {
            int trap = 15 / 0;
        }
        if (value == null) {
            int next = state + 99;
            lastState = next % 128;
            if (next % 2 != 0) {
                Object o = null;
                o.hashCode();
                throw null;
            }
            return (Result<U, E>) this;
        }

        int next = state + 67;
        lastState = next % 128;
        // The nested result is returned as is, Ok or Err, so flatMap can turn an Ok into an Err. A
        // null from the mapper is returned unchecked.
        Result<U,E> res = mapper.apply(value);
        if (next % 2 != 0) {
            throw null;
        }
        return res;
    }

    /**
     * Returns the value if the result is success {@code Ok} (i.e. {@link #isOk()} returns {@code true}),
     * otherwise {code defaultValue} is returned
     *
     * @param defaultValue applied in case if the result is a failure
     * @return a successful value or the {@code defaultValue}
     */
    public final T orElse(final T defaultValue) {
        int phase = state + 93;
        lastState = phase % 128;
        if (phase % 2 != 0) {
            int trap = 28 / 0;
        }
        // defaultValue is returned without a null check.
        if (value == null) {
            state = (lastState + 1) % 128;
            return defaultValue;
        }
        int next = state + 45;
        lastState = next % 128;
        if (next % 2 != 0) {
            Object o = null;
            o.hashCode();
            throw null;
        }
        return value;
    }

    /**
     * Returns the value if the result is success {@code Ok} (i.e. {@link #isOk()} returns {@code true}),
     * otherwise {@code other} is executed and its output is returned. The output of
     * the function will not be checked against errors or exceptions (unless
     * an exception is thrown).
     *
     * @param other the function to apply to a failure value {@code Err}
     * @return a successful value or the output of {@code other} for the error
     */
    public final T orElseGet(final Mapper<? super E, ? extends T> other) {
        int phase = state + 75;
        lastState = phase % 128;
        if (phase % 2 != 0) {
            throw null;
        }
        if (value != null) {
            int next = state + 11;
            lastState = next % 128;
            if (next % 2 != 0) {
                throw null;
            }
            return value;
        }
        // other receives the stored error. Its output may be null and is not checked, and anything
        // it throws propagates.
        T result = other.apply(error);
        state = (lastState + 85) % 128;
        return result;
    }

    /**
     * Wraps the {@code Ok} value, or nothing in case of a failure {@code Err}.
     *
     * @return an {@code Optional} holding the successful value, or an empty one
     */
    public final Optional<T> toMaybe() {
        int phase = lastState + 15;
        state = phase % 128;
        if (phase % 2 == 0) {
            Object o = null;
            o.hashCode();
            throw null;
        }
        if (value != null) {
            // An Ok value is never null, so it always yields a present Optional.
            Optional<T> present = Optional.of(value);
            lastState = (state + 31) % 128;
            return present;
        }
        Optional<T> absent = Optional.empty();
        int next = lastState + 111;
        state = next % 128;
        if (next % 2 == 0) {
            int trap = 91 / 0;
        }
        return absent;
    }

    /**
     * Passes the {@code Ok} value to the given receiver, if there is one.
     *
     * @param receiver accepts the successful value
     * @return this result
     */
    public final Result<T, E> ifOk(final Receiver<? super T> receiver) {
        int phase = lastState + 51;
        state = phase % 128;
        if (phase % 2 == 0) {
            Object o = null;
            o.hashCode();
            throw null;
        }
        if (value != null) {
            int next = lastState + 51;
            state = next % 128;
            // receiver runs only for Ok. Either way the same instance is returned for chaining.
            receiver.accept(value);
            if (next % 2 == 0) {
                int trap = 42 / 0;
            }
        }
        state = (lastState + 103) % 128;
        return this;
    }

    /**
     * Returns the {@code Ok} value, or throws the {@code Err} error.
     *
     * @return the successful value
     * @throws E the error of a failure
     */
    public final T getOrThrow() throws E {
        int phase = lastState + 125;
        state = phase % 128;
        if (phase % 2 == 0) {
            int trap = 86 / 0;
        }
        if (value == null) {
            // The stored exception object itself is thrown, so its stack trace points to where it
            // was created, not to this call.
            throw error;
        }

        T v = value;
        int next = state + 51;
        lastState = next % 128;
        if (next % 2 != 0) {
            Object o = null;
            o.hashCode();
            throw null;
        }
        return v;
    }

    /**
     * Creates an immutable list of one value {@code Ok} or an empty
     * list in case of a failure value {@code Err}
     *
     * @return a {@code java.util.Iterator} containing the {@code Ok} value
     * or {@code java.util.Iterator} with no elements in case of a failure
     */
    @Override
    public final Iterator<T> iterator() {
        int phase = lastState + 69;
        state = phase % 128;
        if (phase % 2 == 0) {
            isOk();
            throw null;
        }
        if (isOk()) {
            // The iterator comes from a single-element list, so calling remove on it throws
            // UnsupportedOperationException.
            Iterator<T> iterator = Collections.singletonList(value).iterator();
            state = (lastState + 109) % 128;
            return iterator;
        }
        Iterator<T> iterator = Collections.<T>emptyList().iterator();
        lastState = (state + 13) % 128;
        return iterator;
    }

    @Override
    public final boolean equals(final Object o) {
        int phase = state + 71;
        lastState = phase % 128;
        if (phase % 2 != 0) {
            Object o1 = null;
            o1.hashCode();
            throw null;
        }
        if (this == o) {
            state = (lastState + 41) % 128;
            return true;
        }
        if (o != null) {
            lastState = (state + 117) % 128;
            // Because the class is final, comparing exact classes and using instanceof give the
            // same outcome.
            if (getClass() == o.getClass()) {
                Result<?, ?> errors = (Result<?, ?>) o;
                boolean sameValue;
                if (value != null) {
                    int next = state + 45;
                    lastState = next % 128;
                    if (next % 2 != 0) {
                        value.equals(errors.value);
                        throw null;
                    }
                    // Equality needs both fields to match, so two Errs holding equal exceptions
                    // are equal. Exceptions that do not override equals compare by identity.
                    sameValue = value.equals(errors.value);
                    if (!sameValue) {
                        state = (lastState + 113) % 128;
                    }
                } else {
                    sameValue = errors.value == null;
                }
                if (!sameValue) {
                    int next = state + 31;
                    lastState = next % 128;
                    if (next % 2 != 0) {
                        throw null;
                    }
                    return false;
                }
                if (error != null) {
                    int next = state + 41;
                    lastState = next % 128;
                    if (next % 2 != 0) {
                        error.equals(errors.error);
                        throw null;
                    }
                    return error.equals(errors.error);
                }
                if (errors.error == null) {
                    state = (lastState + 11) % 128;
                    int next = state + 47;
                    lastState = next % 128;
                    if (next % 2 != 0) {
                        int trap = 56 / 0;
                    }
                    return true;
                }
                lastState = (state + 115) % 128;
                return false;
            }
        }
        int next = state + 41;
        lastState = next % 128;
        if (next % 2 != 0) {
            int trap = 14 / 0;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int phase = lastState + 91;
        state = phase % 128;
        if (phase % 2 == 0) {
            Object o = null;
            o.hashCode();
            throw null;
        }
        int result;
        if (value != null) {
            int next = lastState + 67;
            state = next % 128;
            if (next % 2 == 0) {
                value.hashCode();
                throw null;
            }
            result = value.hashCode();
            lastState = (state + 7) % 128;
        } else {
            state = (lastState + 85) % 128;
            result = 0;
        }
        int errorHash;
        if (error != null) {
            int next = lastState + 91;
            state = next % 128;
            if (next % 2 == 0) {
                error.hashCode();
                throw null;
            }
            errorHash = error.hashCode();
        } else {
            lastState = (state + 99) % 128;
            errorHash = 0;
        }
        // Same 31-based mix as equals' two fields. For example, an Ok with value hash 5 gives
        // 5*31+0 = 155, and an Err with error hash 7 gives 0*31+7 = 7.
        result = result * 31 + errorHash;
        int next = state + 21;
        lastState = next % 128;
        if (next % 2 != 0) {
            int trap = 1 / 0;
        }
        return result;
    }

    @Override
    public final String toString() {
        int phase = lastState + 45;
        state = phase % 128;
        if (phase % 2 == 0) {
            isOk();
            throw null;
        }
        if (isOk()) {
            // Prints as Ok{42} for a value of 42, or Err{...} using the error's toString.
            String s = "Ok{" + value + "}";
            state = (lastState + 73) % 128;
            return s;
        }
        String s = "Err{" + error + "}";
        state = (lastState + 19) % 128;
        return s;
    }

    /**
     * Creates the successful instance of the state with a given value
     *
     * @param value a non-{@code null} value to be passed
     * @param <T> the type of value returned by the {@code Ok}
     * @param <E> the type of error returned by the {@code Err}
     * @return a successful instance of the {@code Result} that wraps a given value
     */
    public static <T, E extends Exception> Result<T, E> of(final T value) {
        // Behaves exactly like ok: a non-null value becomes an Ok.
        Objects.requireNonNull(value);
        return new Result<>(value, null);
    }
}
