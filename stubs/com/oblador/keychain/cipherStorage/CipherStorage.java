// Stand-in for react-native-keychain's CipherStorage: the types that a decryption hands around.
package com.oblador.keychain.cipherStorage;

public interface CipherStorage {
    class DecryptionResult {
        public final String username;
        public final String password;

        public DecryptionResult(String username, String password) {
            this.username = username;
            this.password = password;
        }
    }

    class DecryptionContext {
    }
}
