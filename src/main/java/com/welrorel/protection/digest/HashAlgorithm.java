package com.welrorel.protection.digest;

import com.welrorel.protection.config.DigestProvider;
import com.welrorel.protection.functional.Function;

import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * The digests that the collectors hash with.
 */
public enum HashAlgorithm implements DigestProvider, Function<byte[], byte[]> {
    MD5("MD5"), SHA1("SHA-1");

    private final String algorithm;

    HashAlgorithm(String algorithm) {
        this.algorithm = algorithm;
    }

    @Override
    public MessageDigest newDigest() {
        try {
            return MessageDigest.getInstance(algorithm);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    public byte[] hash(byte[] bytes) {
        return newDigest().digest(bytes);
    }

    @Override
    public byte[] apply(byte[] bytes) {
        return hash(bytes);
    }

    /**
     * Hashes the stream to its end; the caller closes it.
     */
    public byte[] digest(InputStream stream) throws IOException {
        MessageDigest digest = newDigest();
        byte[] buffer = new byte[4096];
        for (int read; (read = stream.read(buffer)) != -1; ) {
            digest.update(buffer, 0, read);
        }
        return digest.digest();
    }
}
