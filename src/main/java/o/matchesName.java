package o;

import java.util.Map;

/** Holds the string values that a subclass ({@link getInstance}) writes into. */
public class matchesName {
    protected final Map<String, String> values;

    public matchesName(Map<String, String> values) {
        this.values = values;
    }
}
