package io.unico.sdk.capture

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CaptureResultsTest {

    private fun result(key: setEnvironment, value: Any) = object : setTheme {
        override fun onUserClosedCameraManually() = key
        override fun AcessoBioListener() = value
    }

    @Test
    fun sessionValuesAreNestedUnderTheirEntryAndResetStartsOver() {
        Injector.installModules(listOf(CameraOpener()))
        val results = ServiceLocator.resolve(getColorTextMessage::class)!!
        val session = setEnvironment.onSystemClosedCameraTimeoutSession
        val entry = setEnvironment.onSystemChangedTypeCameraTimeoutFaceInference

        results.onSystemChangedTypeCameraTimeoutFaceInference(result(session, true))
        results.onSystemChangedTypeCameraTimeoutFaceInference(result(entry, "plain"))
        assertEquals(mapOf(entry.name to mapOf(session.name to true)), results.AcessoBioListener())

        results.onUserClosedCameraManually()
        assertEquals(mapOf(entry.name to mapOf(session.name to false)), results.AcessoBioListener())
    }
}
