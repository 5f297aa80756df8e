package io.unico.sdk.capture

import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test

class CaptureNotifierTest {
    @Test
    fun eventsReachTheOneHandlerThatTheFirstFactoryMade() {
        assertNull(CaptureNotifier.currentMessage())
        assertFalse(CaptureNotifier.notifyMp4(object : CancelEvent {}))

        val calls = mutableListOf<String>()
        val handler = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(CaptureEventHandler::class.java)) { _, method, _ ->
            calls += method.name
            when (method.returnType) {
                java.lang.Boolean.TYPE -> true
                String::class.java -> "message of " + method.name
                else -> null
            }
        } as CaptureEventHandler
        assertSame(handler, CaptureNotifier.createFaceInference { handler })
        assertSame(handler, CaptureNotifier.createFaceInference { error("a second handler was made") })

        assertEquals(true, CaptureNotifier.notifyFrame(object : FrameEvent {}))
        assertEquals("message of currentMessage", CaptureNotifier.currentMessage())
        CaptureNotifier.dismissCallback()
        assertEquals(listOf("notifyFrame", "currentMessage", "dismissCallback"), calls)
    }
}
