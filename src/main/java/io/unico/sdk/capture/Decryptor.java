/*
 * Turns encrypted bytes into a string under a KeyMode, and encrypts plain strings.
 */
package io.unico.sdk.capture;

public interface Decryptor {

    String decrypt(byte[] data, KeyMode mode);

    String encryptString(String plain);
}
