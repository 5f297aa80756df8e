package o;

/** Where a tracking consent comes from; TrackingConsentWrapper only hands it on to its base. */
public interface TrackingConsentSource {
}
