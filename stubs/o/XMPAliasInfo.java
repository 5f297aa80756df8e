// Stand-in for the stream-cipher interface of the bundled crypto library (obfuscated name o.XMPAliasInfo):
// DHINXF0HSSLSGNR initialises, EXC8CAQJWWOPMBX(in, len, out, outOff) enciphers len bytes of in from 0.
package o;

public interface XMPAliasInfo {
    void DHINXF0HSSLSGNR(setOmitPacketWrapper params);

    void EXC8CAQJWWOPMBX(byte[] in, int len, byte[] out, int outOff);
}
