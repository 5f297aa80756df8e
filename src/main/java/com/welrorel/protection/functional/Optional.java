package com.welrorel.protection.functional;

import java.util.Collections;
import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * A container object which may or may not contain a non-null value.
 *
 * This class provides an object-oriented option for both handling null values and providing more
 * functional programming paradigms with collections such as {@link java.lang.Iterable},
 * {@link java.util.Collection}, and {@link java.util.List}.
 * 
 * @param <T> the token type held in the optional
 */
public final class Optional<T> implements Iterable<T> {
    /**
     * One shared empty instance serves every type. Since its value is null, equals and hashCode
     * still treat all empty optionals alike.
     */
    private static final Optional<Object> EMPTY = new Optional<>(null);
    /**
     * Every orElseThrow call throws this one instance, so its stack trace points to where this
     * class was initialised, not to the failing call.
     */
    private static final NoSuchElementException NO_SUCH_ELEMENT = new NoSuchElementException();

    private final T value;


    /**
     * Creates an optional of type T
     * 
     * @param value the value for the Optional, which must not be null
     * @param <T> the token type
     * @return new optional with a non-null value
     */
    public static <T> Optional<T> of(T value) {
        // Throws NullPointerException on a null value, so a built Optional never holds null
        // through this path.
        value.getClass();
        return new Optional<>(value);
    }

    /**
     * Creates an optional of type T which may or may not hold a value
     * 
     * @param value the value for the Optional, which may be null
     * @param <T> the token type
     * @return the optional which may or may not hold a non-null value
     */
    @SuppressWarnings("unchecked")
    public static <T> Optional<T> ofNullable(T value) {
        // Null yields the shared EMPTY. The unchecked cast never fails at run time because EMPTY
        // holds no value of any type.
        final Optional<T> result = value == null ? (Optional<T>) EMPTY : of(value);
        return result;
    }

    /**
     * Creates an empty optional which does not hold a value
     * 
     * @param <T> the token type allowed by the empty optional
     * @return the optional of type T which does not hold a value
     */
    @SuppressWarnings("unchecked")
    public static <T> Optional<T> empty() {
        final Optional<T> result = (Optional<T>) EMPTY;
        return result;
    }

    /**
     * Constructs an Optional with a value
     * @param value the value held by the Optional, or null for the empty Optional
     */
    private Optional(T value) {
        this.value = value;
    }

    /**
     * Returns if the Optional holds a value
     * @return true if the optional has a non-null value
     */
    public final boolean isPresent() {
        return value != null;
    }

    public final boolean isEmpty() {
        return value == null;
    }

    /**
     * Returns a new optional of type U derived from this optional using the mapper
     *
     * @param mapper a Mapper function to derive type U from the current value if present
     * @param <U> the type of the derived optional
     * @return a derived optional of type U
     */
    @SuppressWarnings("unchecked")
    public final <U> Optional<U> map(Mapper<? super T, ? extends U> mapper) {
        T token = value;

        if (token != null) {
            final U result = mapper.apply(token);
            // A mapper that returns null makes this throw NullPointerException instead of giving
            // an empty Optional.
            result.getClass();
            return new Optional<>(result);
        }
        // Empty stays empty: the same instance is reused under the new type parameter and the
        // mapper is never called.
        return (Optional<U>) this;
    }

    /**
     * Returns a new optional of type U derived from this optional using the mapper
     *
     * @param mapper a Mapper function that derives an Optional of type U from the current value
     *               if present
     * @param <U> the type of the derived optional
     * @return a derived optional of type U
     */
    @SuppressWarnings("unchecked")
    public final <U> Optional<U> flatMap(Mapper<? super T, Optional<U>> mapper) {
        T token = value;
        if (token != null) {
            // The mapper's result is returned as is, with no null check, so a mapper returning
            // null makes flatMap return null.
            final Optional<U> result = mapper.apply(token);
            return result;
        }
        return (Optional<U>) this;
    }

    /**
     * Returns the value held by the Optional or other if the value does not exist
     *
     * @param other the value to return when the Optional is empty
     * @return the value of the Optional or other
     */
    public final T orElse(T other) {
        T token = value;
        return token != null ? token : other;
    }

    /**
     * Returns the value held by the Optional or gets the value using the supplier
     *
     * @param other a supplier of the value to return when the Optional is empty
     * @return the value held by the Optional or the supplied value
     */
    public final T orElseGet(Supplier<? extends T> other) {
        final T result = value;
        if (result != null) {
            return result;
        }
        // The supplier is called only when empty, and its result may be null.
        final T generated = other.get();
        return generated;
    }

    /**
     * Gets the value held by the Optional.
     *
     * @return the value held by the Optional, or null if it is empty
     */
    public final T get() {
        return value;
    }

    /**
     * Calls receiver if this Optional has a value
     * @param receiver a Receiver that will work with the value
     * @return the Optional
     */
    public final Optional<T> ifPresent(Receiver<? super T> receiver) {
        T token = value;
        if (token != null) {
            receiver.accept(token);
        }
        return this;
    }

    /**
     * Gets the value held or throws a NoSuchElementException if no value is present.
     * @return a token of T
     */
    public final T orElseThrow() throws NoSuchElementException {
        final T result = value;
        if (result == null) {
            throw NO_SUCH_ELEMENT;
        }
        return result;
    }

    @Override
    public final Iterator<T> iterator() {
        if (isPresent()) {
            // Yields exactly one element when present and none when empty. This iterator's remove
            // throws UnsupportedOperationException.
            return Collections.singletonList(value).iterator();
        }
        return Collections.<T>emptyList().iterator();
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Comparing classes is enough since the class is final.
        if (o != null && getClass() == o.getClass()) {
            final Optional<?> other = (Optional<?>) o;
            T token = value;
            if (token != null) {
                boolean result = token.equals(other.value);
                return result;
            }
            // Two empty optionals are equal.
            return other.value == null;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        T token = value;
        if (token != null) {
            final int hash = token.hashCode();
            return hash;
        }
        // Empty hashes to 0, in line with all empty optionals being equal.
        return 0;
    }

    @Override
    public final String toString() {
        if (!isPresent()) {
            return "None";
        }
        String result = "Some{" + value + '}';
        return result;
    }
}
