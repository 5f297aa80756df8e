package o;

/** A digest with its internal block length in bytes ({@link getClientToken}). */
public interface setUserInfo extends setTrackingConsentdefault {
    int getByteLength();
}
