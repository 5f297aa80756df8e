package io.unico.sdk.capture;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;
import org.junit.Test;

public class CaptureCryptoTest {
    private static final byte[] KEY = "0123456789abcdef".getBytes(StandardCharsets.US_ASCII);
    // AES ShiftRows: row r of output column c comes from column c + r
    private static final byte[][] SHIFTS = {{0, 1, 2, 3}, {1, 2, 3, 0}, {2, 3, 0, 1}, {3, 0, 1, 2}};

    private static byte[] readAll(InputStream in) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[7];
        int n;
        while ((n = in.read(buffer, 0, buffer.length)) > 0) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    @Test
    public void decryptingStreamReadsWhatAesEncrypted() throws Exception {
        byte[] plain = "capture config: the selfie and document settings".getBytes(StandardCharsets.UTF_8);
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(KEY, "AES"));
        byte[] encrypted = cipher.doFinal(plain);

        byte[] decrypted = readAll(new DecryptingInputStream(new ByteArrayInputStream(encrypted), 10, KEY, SHIFTS));
        assertArrayEquals(plain, decrypted);
    }

    @Test(expected = IllegalStateException.class)
    public void decryptingStreamRejectsATruncatedBlock() throws Exception {
        readAll(new DecryptingInputStream(new ByteArrayInputStream(new byte[20]), 10, KEY, SHIFTS));
    }

    @Test(expected = IllegalArgumentException.class)
    public void keyScheduleTakesOnlySixteenByteKeys() {
        AesKeySchedule.decryptKeySchedule(new byte[15], 10);
    }

    @Test
    public void feistelBlockDecryptsWhatItEncrypted() {
        int[][] boxes = new int[4][256];
        for (int i = 0; i < 4; i++) {
            for (int j = 0; j < 256; j++) {
                boxes[i][j] = j * 0x9E3779B1 + i * 0x7F4A7C15;
            }
        }
        int[] key = {11, 22, 33, 44, 55, 66, 77, 88, 99, 111};
        int[] encrypted = new int[2];
        FeistelCipher.processBlock(0x12345678, 0x0BADF00D, true, 8, key, boxes, encrypted);
        assertNotEquals(0x12345678, encrypted[0]);

        int[] decrypted = new int[2];
        FeistelCipher.processBlock(encrypted[0], encrypted[1], false, 8, key, boxes, decrypted);
        assertEquals(0x12345678, decrypted[0]);
        assertEquals(0x0BADF00D, decrypted[1]);
        assertArrayEquals(new int[]{11, 22, 33, 44, 55, 66, 77, 88, 99, 111}, key);
    }
}
