// Stand-in for the bundled crypto library's key parameter (obfuscated name o.setUseCompactFormat).
package o;

public class setUseCompactFormat {
    final byte[] key;

    public setUseCompactFormat(byte[] key) {
        this.key = key;
    }
}
