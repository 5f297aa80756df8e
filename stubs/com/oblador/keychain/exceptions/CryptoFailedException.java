// Stand-in for react-native-keychain's CryptoFailedException: a failed encryption or decryption.
package com.oblador.keychain.exceptions;

public class CryptoFailedException extends Exception {
    public CryptoFailedException(String message) {
        super(message);
    }
}
