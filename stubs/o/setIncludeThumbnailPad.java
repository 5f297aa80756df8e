// Stand-in for the bundled Poly1305 authenticator (obfuscated name o.setIncludeThumbnailPad); hands on to
// Bouncy Castle's Poly1305. EXC8CAQJWWOPMBX(key) initialises, EXC8CAQJWWOPMBX(in, off, len) adds bytes,
// Z4K9SJMC9DD3EH5(out, off) writes the 16-byte tag.
package o;

import org.bouncycastle.crypto.macs.Poly1305;
import org.bouncycastle.crypto.params.KeyParameter;

public class setIncludeThumbnailPad {
    private final Poly1305 mac = new Poly1305();

    public void EXC8CAQJWWOPMBX(setUseCompactFormat key) {
        mac.init(new KeyParameter(key.key));
    }

    public void EXC8CAQJWWOPMBX(byte[] in, int off, int len) {
        mac.update(in, off, len);
    }

    public void Z4K9SJMC9DD3EH5(byte[] out, int off) {
        mac.doFinal(out, off);
    }
}
