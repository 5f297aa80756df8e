package o;

import org.bouncycastle.crypto.digests.SHA384Digest;

/** The SHA-384 digest that {@link idefault#create} makes: Bouncy Castle's. */
final class getUpKbps extends SHA384Digest implements setTrackingConsentdefault {
}
