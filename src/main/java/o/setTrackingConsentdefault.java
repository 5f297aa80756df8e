package o;

/**
 * The digest that a {@link isInitialized} hands out; no member of it is called by the files in the build.
 */
public interface setTrackingConsentdefault {
}
