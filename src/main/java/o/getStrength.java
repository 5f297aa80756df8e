package o;

import org.bouncycastle.crypto.digests.SHA512Digest;

/** The SHA-512 digest that {@link idefault#create} makes: Bouncy Castle's. */
final class getStrength extends SHA512Digest implements setTrackingConsentdefault {
}
