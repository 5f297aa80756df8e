package o;

/**
 * Marker that getExcludedModuleClasses extends.
 */
public interface RSAKeyProvider {
}
