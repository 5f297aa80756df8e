package io.unico.sdk.capture

import java.lang.reflect.Proxy
import java.nio.BufferUnderflowException
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class FaceTecStringsTest {
    @Test
    fun faceTecTextsStopAtTheBlankDefaultTable() {
        val texts = Proxy.newProxyInstance(
            TextCustomization::class.java.classLoader, arrayOf(TextCustomization::class.java)
        ) { _, method, _ -> "text of ${method.name}" } as TextCustomization
        // the mapper's static initialiser reads its 1107-character table of default texts, which the first
        // commit holds blank, before any caller text is looked at
        val error = assertThrows(ExceptionInInitializerError::class.java) { FaceTecStringMapper.buildStrings(texts) }
        assertTrue(error.cause is BufferUnderflowException)
    }
}
