package o;

/** A key or configuration that is either enabled or not ({@link initializeClockSync}). */
public class accessgetNETWORK_TIMEOUT_MScp {
    private final boolean enabled;

    public accessgetNETWORK_TIMEOUT_MScp(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
