package o;

/** A camera surface whose release can be forced ({@link DeferrableSurfaces}). */
public interface DeferrableSurface {
    void close();
}
