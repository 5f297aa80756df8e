package io.unico.sdk.capture

import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DecryptorTest {
    private val keys = object : CipherKeys {
        override fun keyMaterial() = "0123456789abcdef"
        override fun ivMaterial() = "fedcba9876543210"
    }

    @Test
    fun decryptorStopsAtItsBlankCipherNameTable() {
        // building it runs the class initialiser, which decodes the charset, transformation and algorithm
        // names from a character table that the first commit holds blank, before any key is fetched
        val error = assertThrows(ExceptionInInitializerError::class.java) {
            (DefaultDecryptor { keys } as Decryptor).encryptString("selfie")
        }
        assertTrue(error.cause is ArrayIndexOutOfBoundsException)
        assertTrue(error.cause!!.stackTrace.any { it.className == DefaultDecryptor::class.java.name && it.methodName == "<clinit>" })
    }
}
