/*
 * Non-instantiable holder of int constants. Several names share values: three equal 4 and two
 * equal 6.
 */
package o;

public final class setPathMotion {
  private setPathMotion() {} // No-op

  public static final int FOUR_FIRST = 4;
  public static final int ZERO = 0;
  public static final int THIRTY_EIGHT = 38;
  public static final int FOUR_SECOND = 4;
  public static final int SIXTEEN = 16;
  public static final int SIX_FIRST = 6;
  public static final int FOUR_THIRD = 4;
  public static final int THREE = 3;
  public static final int SIX_SECOND = 6;
}
