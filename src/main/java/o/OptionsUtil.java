/*
 * Static helpers for RequestOptions: one tests whether two cache strategies match, and one merges
 * two option sets.
 */
package o;

public final class OptionsUtil {
    public static boolean isCompatible(RequestOptions.CacheStrategy self, RequestOptions.CacheStrategy other) {
        // True only when both are ALWAYS_OVERRIDE or both are REQUIRED. Any other pair, even two
        // equal values of another kind, is false.
        if (self == RequestOptions.CacheStrategy.ALWAYS_OVERRIDE && other == RequestOptions.CacheStrategy.ALWAYS_OVERRIDE) {
            return true;
        }
        if (self == RequestOptions.CacheStrategy.REQUIRED && other == RequestOptions.CacheStrategy.REQUIRED) {
            return true;
        }
        return false;
    }

    public static RequestOptions merge(RequestOptions opt1, RequestOptions opt2) {
        if (opt1 == null && opt2 == null) {
            return RequestOptionsFactory.empty();
        }
        OptionsBuilder builder = opt2 != null ? OptionsBuilder.from(opt2) : OptionsBuilder.create();
        if (opt1 != null) {
            // opt1's keys are put after the builder is seeded from opt2. How a key present in both
            // is resolved is up to OptionsBuilder.put.
            for (RequestOptions.OptionKey k : opt1.keys()) {
                builder.put(k, opt1.getValue(k), opt1.getStrategy(k));
            }
        }
        return RequestOptionsFactory.build(builder);
    }
}
