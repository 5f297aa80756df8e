/*
 * Adapts a provider into a provider of Lazy values. The of method first passes the given provider
 * through addValueCallback.toProvider, and each get call returns clearComposition.lazy applied to
 * that wrapped provider.
 */
package o;

import dagger.Lazy;

public final class cancelAnimation<T> implements javax.inject.Provider {
    private final javax.inject.Provider<T> provider;

    @Override
    public Object get() {
        return getLazy();
    }

    private cancelAnimation(javax.inject.Provider<T> provider) {
        this.provider = provider;
    }

    public Lazy<T> getLazy() {
        return clearComposition.lazy(provider);
    }

    public static <T> javax.inject.Provider<Lazy<T>> of(javax.inject.Provider<T> provider) {
        return new cancelAnimation<>(addValueCallback.toProvider(provider));
    }
}
