package o;

/**
 * Opaque type that its users only hand on; they call none of its members.
 */
public interface RNAppsFlyerPackage {
}
