package o;

import java.util.Set;

/** A set of options, each with its value and the strategy that decides how it merges ({@link OptionsUtil}). */
public interface RequestOptions {
    /** How an option's value stands against another value of the same option. */
    enum CacheStrategy {
        ALWAYS_OVERRIDE,
        REQUIRED
    }

    /** Names one option. */
    interface OptionKey {
    }

    Set<OptionKey> keys();

    Object getValue(OptionKey key);

    CacheStrategy getStrategy(OptionKey key);
}
