package o;

import org.bouncycastle.crypto.digests.SHA256Digest;

/** The SHA-256 digest that {@link idefault#create} makes: Bouncy Castle's. */
final class getDownKbps extends SHA256Digest implements setTrackingConsentdefault {
}
