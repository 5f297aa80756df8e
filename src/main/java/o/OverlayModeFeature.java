package o;

/** A feature that {@link DeferrableSurfaces} asks a {@link CapabilityProvider} about. */
public interface OverlayModeFeature {
}
