// Stand-in for react-native-keychain's DecryptionResultHandler: waits for a decryption and hands on its result.
package com.oblador.keychain.decryptionHandler;

import com.oblador.keychain.cipherStorage.CipherStorage;

public interface DecryptionResultHandler {
    void askAccessPermissions(CipherStorage.DecryptionContext context);

    void onDecrypt(CipherStorage.DecryptionResult result, Throwable error);

    CipherStorage.DecryptionResult getResult();

    Throwable getError();

    void waitResult();
}
