package o;

import org.bouncycastle.crypto.digests.SHA224Digest;

/** The SHA-224 digest that {@link idefault#create} makes: Bouncy Castle's. */
final class getCarrierId extends SHA224Digest implements setTrackingConsentdefault {
}
