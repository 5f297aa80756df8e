package o;

import org.bouncycastle.crypto.digests.SHA1Digest;

/** The SHA-1 digest that {@link idefault#create} makes: Bouncy Castle's. */
final class getCarrierName extends SHA1Digest implements setTrackingConsentdefault {
}
