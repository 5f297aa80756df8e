/*
 * Function that maps an RxJava Maybe to a result of another type.
 */
package app;

import io.reactivex.Maybe;

public interface MaybeMapper<T, R> {
    R apply(Maybe<T> afterFileUpload);
}
