package o;

/** Takes string values by key ({@link getInstance}). */
public interface KeyPathElement {
    void put(String key, String value);
}
