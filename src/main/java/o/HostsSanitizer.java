package o;

import org.bouncycastle.crypto.Digest;
import org.bouncycastle.crypto.macs.HMac;
import org.bouncycastle.crypto.params.KeyParameter;

/** HMAC (RFC 2104) over a digest: Bouncy Castle's HMac (the digest is a Bouncy Castle digest). */
public class HostsSanitizer extends HMac {
    public HostsSanitizer(setTrackingConsentdefault digest) {
        super((Digest) digest);
    }

    public void init(getSourceNamedd_sdk_android_core_release key) {
        init(new KeyParameter(key.getData()));
    }
}
