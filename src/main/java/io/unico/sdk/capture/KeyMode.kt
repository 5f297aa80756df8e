package io.unico.sdk.capture

/**
 * The fixed keys a [Decryptor] can decrypt with instead of its [KeyProvider]'s.
 * The first commit holds neither key (like [DefaultDecryptor]'s iv tables, they are blank).
 */
enum class KeyMode(private val key: ByteArray) {
    FIRST(byteArrayOf()),
    SECOND(byteArrayOf());

    fun keyBytes(): ByteArray = key
}
