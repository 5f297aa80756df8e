package io.unico.sdk.capture

/** Settings of a decryption (see Decryptor). */
interface CipherConfig
