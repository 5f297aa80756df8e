// Stand-in for the bundled crypto library's key-and-nonce parameters (obfuscated name o.setOmitPacketWrapper).
package o;

public class setOmitPacketWrapper {
    final setUseCompactFormat key;
    final byte[] iv;

    public setOmitPacketWrapper(setUseCompactFormat key, byte[] iv) {
        this.key = key;
        this.iv = iv;
    }
}
