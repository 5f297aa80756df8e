package o;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/** Options being put together: a value and a strategy per key, a later put replacing an earlier one. */
public final class OptionsBuilder implements RequestOptions {
    final Map<OptionKey, Object> values = new LinkedHashMap<>();
    final Map<OptionKey, CacheStrategy> strategies = new LinkedHashMap<>();

    private OptionsBuilder() {
    }

    public static OptionsBuilder create() {
        return new OptionsBuilder();
    }

    /** A builder that starts with every option of {@code options}. */
    public static OptionsBuilder from(RequestOptions options) {
        OptionsBuilder builder = new OptionsBuilder();
        for (OptionKey key : options.keys()) {
            builder.put(key, options.getValue(key), options.getStrategy(key));
        }
        return builder;
    }

    public void put(OptionKey key, Object value, CacheStrategy strategy) {
        values.put(key, value);
        strategies.put(key, strategy);
    }

    @Override
    public Set<OptionKey> keys() {
        return Collections.unmodifiableSet(values.keySet());
    }

    @Override
    public Object getValue(OptionKey key) {
        return values.get(key);
    }

    @Override
    public CacheStrategy getStrategy(OptionKey key) {
        return strategies.get(key);
    }
}
