package com.welrorel.protection.transport;

import com.welrorel.protection.i.Charsets;

import codec.ByteCodec;

/**
 * Text form of sealed bytes and keys: URL-safe Base64 through ByteCodec.
 */
public final class TransportInfo {
    private TransportInfo() {
    }

    public static byte[] decode(String text) {
        return ByteCodec.decode(text.getBytes(Charsets.UTF8));
    }

    public static String encode(byte[] bytes) {
        return new String(ByteCodec.encode(bytes), Charsets.UTF8);
    }
}
