package o;

/**
 * Base of the wrappers around a tracking-consent source: keeps the level its subclass passes
 * (TrackingConsentWrapper passes 1) and the source.
 */
public class StrictModeExtKt {
    protected final int level;
    protected final TrackingConsentSource consentSource;

    public StrictModeExtKt(int level, TrackingConsentSource consentSource) {
        this.level = level;
        this.consentSource = consentSource;
    }
}
