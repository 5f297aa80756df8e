// Stand-in for the obfuscator runtime, which the original build held under a hidden name.
// It is the key setup of UnicoSecuritySDK's block cipher: the subkeys and S-boxes that it mixes the
// key into start from tables the original build did not ship, so building one reports that.
package io.unico.sdk.capture;

public final class KeySchedule {
    public int[] subkeys;
    public int[][] sBoxes;

    public KeySchedule(int[] key, int rounds, boolean decrypt, boolean left) {
        throw new UnsupportedOperationException("key schedule tables not in this build");
    }
}
