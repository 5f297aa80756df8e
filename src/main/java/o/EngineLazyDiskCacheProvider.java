package o;

/**
 * Marker that an interface of this package extends.
 */
public interface EngineLazyDiskCacheProvider {
}
