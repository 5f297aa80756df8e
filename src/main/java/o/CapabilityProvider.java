package o;

/** Tells which features (quirks) a device or its settings have ({@link DeferrableSurfaces}). */
public interface CapabilityProvider {
    boolean supports(Class<?> feature);
}
