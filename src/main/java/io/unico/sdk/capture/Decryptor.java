package io.unico.sdk.capture;

public interface Decryptor {

    String decrypt(byte[] data, CipherConfig config);

    String decrypt(String encrypted);
}
