/*
 * Memberless final class that cannot be subclassed or constructed elsewhere.
 */
package o;

public final class EmptyUtilityClass {

  // Prevent instantiation.
  private EmptyUtilityClass() {}
}
