package com.guard.core;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertThrows;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import org.junit.Test;

public class DecryptingInputStreamTest {
    private static InputStream open(byte[] data) throws IOException {
        return new DecryptingInputStream(new ByteArrayInputStream(data), 48582751, 1597080385, (short) 8, 77, 5);
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int b;
        while ((b = in.read()) != -1) out.write(b);
        return out.toByteArray();
    }

    // The key stream of the first three blocks is what zero blocks decrypt to; XORing padded text with it gives
    // data that the stream reads back, its last byte telling how many padding bytes to drop.
    @Test
    public void readsBackTextXoredWithItsKeyStreamAndDropsThePadding() throws IOException {
        byte[] keyStream = readAll(open(new byte[32]));
        byte[] text = "manifest entries".getBytes(StandardCharsets.US_ASCII);
        byte[] padded = new byte[24];
        System.arraycopy(text, 0, padded, 0, text.length);
        padded[23] = 8;
        byte[] encrypted = new byte[24];
        for (int i = 0; i < 24; i++) encrypted[i] = (byte) (padded[i] ^ keyStream[i]);

        assertArrayEquals(text, readAll(open(encrypted)));
    }

    @Test
    public void shortFinalBlockIsRejected() {
        assertThrows(IllegalStateException.class, () -> readAll(open(new byte[12])));
    }
}
