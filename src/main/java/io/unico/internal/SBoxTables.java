package io.unico.internal;

/**
 * S-box tables of the 16-round Feistel cipher that BlockCipher and TableCipher run. The tables behind
 * DEFAULT belong to the hidden string decoders (KeyState's CipherTables read them too); the original build
 * shipped them and this one does not, so reading DEFAULT reports that, as the blank decoder tables do.
 */
public final class SBoxTables {
    public static final SBoxTables DEFAULT = new SBoxTables(null);

    public final int[][] tables;

    private SBoxTables(int[][] tables) {
        if (tables == null) {
            throw new IllegalStateException("decoder S-box tables not in this build");
        }
        this.tables = tables;
    }
}
