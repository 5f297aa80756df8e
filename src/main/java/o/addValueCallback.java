package o;

/** Provider helpers for {@link cancelAnimation}. */
public final class addValueCallback {
    private addValueCallback() {
    }

    /** The provider itself, refused when null. */
    public static <T> javax.inject.Provider<T> toProvider(javax.inject.Provider<T> provider) {
        if (provider == null) {
            throw new NullPointerException("provider");
        }
        return provider;
    }

    /** The value itself, refused when null. */
    public static <T> T NEJ1SK1WXIGI7EY(T value) {
        if (value == null) {
            throw new NullPointerException("value");
        }
        return value;
    }
}
