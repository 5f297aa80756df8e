package app;

/**
 * Key parameters with whether they are private; equal when both match.
 */
public class KeyParamsHolder implements CipherParams {
    private final boolean isPrivate;
    private final KeyParams params;

    public KeyParamsHolder(boolean isPrivate, KeyParams params) {
        this.isPrivate = isPrivate;
        this.params = params;
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof KeyParamsHolder)) {
            return false;
        }
        KeyParamsHolder other = (KeyParamsHolder) obj;
        return other.isPrivate == isPrivate && java.util.Objects.equals(other.params, params);
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hashCode(params) ^ (isPrivate ? 1 : 0);
    }
}
