/*
 * Thin StrictModeExtKt subclass whose one constructor passes the fixed value 1 and the given
 * consent source to the parent.
 */
package o;

public class TrackingConsentWrapper
  extends StrictModeExtKt
{
  public TrackingConsentWrapper(TrackingConsentSource consentSource)
  {
    super(1, consentSource);
  }
}
