package io.unico.internal;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;
import org.junit.Test;

public class EngineCryptoTest {
    private static final byte[] KEY = "fedcba9876543210".getBytes(StandardCharsets.US_ASCII);
    // AES ShiftRows: row r of output column c comes from column c + r
    private static final byte[][] SHIFTS = {{0, 1, 2, 3}, {1, 2, 3, 0}, {2, 3, 0, 1}, {3, 0, 1, 2}};

    private static byte[] readAll(InputStream in) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[5];
        int n;
        while ((n = in.read(buffer, 0, buffer.length)) > 0) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    @Test
    public void blockDecryptStreamReadsWhatAesEncrypted() throws Exception {
        byte[] plain = "engine log: analysis and upload events".getBytes(StandardCharsets.UTF_8);
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(KEY, "AES"));
        byte[] encrypted = cipher.doFinal(plain);

        assertArrayEquals(plain, readAll(new BlockDecryptInputStream(new ByteArrayInputStream(encrypted), 10, KEY, SHIFTS)));
    }

    @Test
    public void blockCipherDecryptsWhatItEncrypted() {
        int[][] boxes = new int[4][256];
        for (int i = 0; i < 4; i++) {
            for (int j = 0; j < 256; j++) {
                boxes[i][j] = j * 0x9E3779B1 + i * 0x7F4A7C15;
            }
        }
        int[] subKeys = new int[18];
        for (int i = 0; i < subKeys.length; i++) {
            subKeys[i] = i * 0x61C88647 + 7;
        }
        int[] encrypted = new int[2];
        BlockCipher.processBlock(0x01234567, 0x89ABCDEF, true, 16, subKeys, boxes, encrypted);
        int[] decrypted = new int[2];
        BlockCipher.processBlock(encrypted[0], encrypted[1], false, 16, subKeys, boxes, decrypted);
        assertArrayEquals(new int[] {0x01234567, 0x89ABCDEF}, decrypted);
    }
}
