/*
 * Memberless final class whose private constructor blocks all outside construction.
 */
package o;

public final class EmptyUtilityHolder {
  private EmptyUtilityHolder() {}
}
