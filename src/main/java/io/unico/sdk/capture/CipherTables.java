package io.unico.sdk.capture;

import io.unico.internal.SBoxTables;

/** The four lookup tables that KeyState mixes a word through: the Feistel cipher's standard S-boxes. */
public final class CipherTables {
    public static final CipherTables instance = new CipherTables();

    public final int[][] boxes = SBoxTables.DEFAULT.tables;
}
