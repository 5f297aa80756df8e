package o;

import dagger.Lazy;
import dagger.internal.DoubleCheck;

/** Dagger's lazy values: {@link cancelAnimation} hands on to {@link DoubleCheck}. */
public final class clearComposition {
    private clearComposition() {
    }

    /** A value that the provider makes once, on its first get. */
    public static <T> Lazy<T> lazy(javax.inject.Provider<T> provider) {
        return DoubleCheck.lazy(provider);
    }
}
