package o;

/** Makes fixed options: none, or a copy of what a builder holds ({@link OptionsUtil}). */
public final class RequestOptionsFactory {
    private RequestOptionsFactory() {
    }

    public static RequestOptions empty() {
        return OptionsBuilder.create();
    }

    /** A copy, so later puts on the builder leave it unchanged. */
    public static RequestOptions build(OptionsBuilder builder) {
        return OptionsBuilder.from(builder);
    }
}
