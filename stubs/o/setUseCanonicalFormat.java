// Stand-in for the bundled XSalsa20 stream cipher (obfuscated name o.setUseCanonicalFormat); hands on to
// Bouncy Castle's XSalsa20Engine.
package o;

import org.bouncycastle.crypto.engines.XSalsa20Engine;
import org.bouncycastle.crypto.params.KeyParameter;
import org.bouncycastle.crypto.params.ParametersWithIV;

public class setUseCanonicalFormat implements XMPAliasInfo {
    private final XSalsa20Engine engine = new XSalsa20Engine();

    @Override
    public void DHINXF0HSSLSGNR(setOmitPacketWrapper params) {
        engine.init(true, new ParametersWithIV(new KeyParameter(params.key.key), params.iv));
    }

    @Override
    public void EXC8CAQJWWOPMBX(byte[] in, int len, byte[] out, int outOff) {
        engine.processBytes(in, 0, len, out, outOff);
    }
}
