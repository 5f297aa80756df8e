package com.welrorel.protection.mapper;

import com.welrorel.protection.functional.ProtectionResult;
import com.welrorel.protection.functional.Transform;
import com.welrorel.protection.model.Encrypted;
import com.welrorel.protection.transport.TransportInfo;
import com.welrorel.protection.i.Charsets;

import java.security.SecureRandom;

import o.XMPAliasInfo;
import o.setIncludeThumbnailPad;
import o.setOmitPacketWrapper;
import o.setUseCanonicalFormat;
import o.setUseCompactFormat;

/**
 * Maps a value to JSON with a mapper function and encrypts the JSON text.
 */
public final class EncryptingMapper<T> implements Transform {
    private static int state;
    /**
     * Decoded once at class load and shared by every instance; every payload is sealed with this
     * same key.
     */
    private static final byte[] encryptionKey;
    private static int readSelLimitMilliseconds;
    /**
     * Each instance has its own SecureRandom, used only to draw nonces.
     */
    private final SecureRandom random = new SecureRandom();
    private final Transform<T, c.e.d.getToken> mapper;

    static {
        readSelLimitMilliseconds = 1;
        encryptionKey = ProtectionResult.applyUnchecked(TransportInfo::decode, "ENCRYPTION_KEY_PLACEHOLDER");
        int i = state;
        int i1 = i & 0x63;
        readSelLimitMilliseconds = (((i ^ 0x63 | i1) << 1) - ((i | 0x63) & ~i1)) % 128;
    }

    private EncryptingMapper(Transform<T, c.e.d.getToken> mapper) {
        this.mapper = mapper;
    }

    /**
     * Wraps a mapper function so that its output is encrypted.
     *
     * @param mapper mapper function to use to map object
     * @param <T>    input datatype that needs to be mapped and encrypted
     * @return function returning the encrypted output of the mapper function
     */
    public static <T> Transform<T, Encrypted<T>> wrap(Transform<T, c.e.d.getToken> mapper) {
        EncryptingMapper protectionObj = new EncryptingMapper<>(mapper);
        int i = state + 103;
        readSelLimitMilliseconds = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
        return protectionObj;
    }

    /**
     * Returns an encrypted byte array of input data using a server key
     *
     * @param data input string
     * @return resulting encrypted byte array
     */
    private byte[] encrypt(final String data) {
        int current = readSelLimitMilliseconds;
        int i = (current & 0x34) + (current | 0x34);
        state = (~i + (i << 1)) % 128;
        // A fresh 24-byte nonce is drawn for every call, so encrypting the same JSON twice gives
        // different output. seal requires exactly 24 bytes.
        byte[] nonce = new byte[24];
        this.random.nextBytes(nonce);
        // The text is converted with Charsets.UTF8; the reader must decode with the same
        // charset.
        byte[] sealed = seal(data.getBytes(Charsets.UTF8), nonce);
        int i1 = state;
        int i2 = i1 & 0x5f;
        int i3 = i2 + (i1 ^ 0x5f | i2);
        readSelLimitMilliseconds = i3 % 128;
        if (i3 % 2 == 0) {
            ((EncryptingMapper) null).superHashCode();
            throw null;
        }
        return sealed;
    }

    /**
     * Returns an encrypted and authenticated byte array of param data using param nonce and the static server key.
     * The nonce is written in front of the result.
     *
     * @param data  data to be encrypted
     * @param nonce nonce bytes - a byte array that holds a one time number used for encryption (MUST BE 24 bytes for this encryption algo)
     * @return resulting encrypted byte array
     */
    private static byte[] seal(final byte[] data, final byte[] nonce) {
        // A 32-byte subKey is derived from the shared key and the nonce, and is then used to
        // authenticate the ciphertext.
        XMPAliasInfo aliasTable = new setUseCanonicalFormat();

        aliasTable.DHINXF0HSSLSGNR(new setOmitPacketWrapper(new setUseCompactFormat(encryptionKey), nonce));

        byte[] subKey = new byte[32];

        // subKey is produced by aliasTable before the data is processed, and keeps its full
        // 32-byte length.
        aliasTable.EXC8CAQJWWOPMBX(subKey, subKey.length, subKey, 0);

        // The layout is nonce (bytes 0-23), a 16-byte tag (24-39), then ciphertext from byte 40.
        // For example, 100 bytes of data give a 140-byte result.
        byte[] msg = new byte[24 + data.length + 16];
        aliasTable.EXC8CAQJWWOPMBX(data, data.length, msg, 24 + 16);

        setIncludeThumbnailPad cipher = new setIncludeThumbnailPad();
        cipher.EXC8CAQJWWOPMBX(new setUseCompactFormat(subKey));

        // Only the ciphertext region, starting at 40, is fed to cipher; the nonce and tag slots
        // are excluded.
        cipher.EXC8CAQJWWOPMBX(msg, 24 + 16, data.length);

        // The tag is written at offset 24, between the nonce and the ciphertext.
        cipher.Z4K9SJMC9DD3EH5(msg, 24);
        // The nonce is copied in so the receiver can read it from the first 24 bytes.
        System.arraycopy(nonce, 0, msg, 0, 24);
        int i5 = state;
        int i6 = (i5 & 0x6e) + (i5 | 0x6e) - 1;
        readSelLimitMilliseconds = i6 % 128;
        if (i6 % 2 == 0) {
            ((EncryptingMapper) null).superHashCode();
            throw null;
        }
        return msg;
    }

    /**
     * Maps the input to JSON and encrypts it; the result is "1." followed by the encoded ciphertext.
     *
     * @param input value to map and encrypt
     * @return encryption wrapped output of the mapper function
     */
    @Override
    public final Object apply(Object input) {
        // The output is "1." followed by the encoded sealed bytes. The prefix sits outside the
        // encoded part, so consumers can read it before decoding.
        StringBuilder builder = new StringBuilder("1.")
                .append(TransportInfo.encode(encrypt(mapper.apply((T) input)
                .toString())));
        Encrypted toReturn = new Encrypted<>(builder.toString());
        int i = state;
        readSelLimitMilliseconds = (((i ^ 0x43 | i & 0x43) << 1) - ~-(i & ~0x43 | ~i & 0x43) - 1) % 128;
        return toReturn;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
