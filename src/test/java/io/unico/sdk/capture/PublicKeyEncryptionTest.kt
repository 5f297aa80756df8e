package io.unico.sdk.capture

import java.security.NoSuchAlgorithmException
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PublicKeyEncryptionTest {

    @Test
    fun rsaHelperReportsTheFailureOfItsBlankKeyAlgorithmAndSkipsBlankValues() {
        val keys = mutableListOf<setAllowClickWhenDisabled>()
        val settings = object : setContextClickable {
            override fun AcessoBioListener(key: setAllowClickWhenDisabled): setContextClickable.Setting {
                keys += key
                return object : setContextClickable.Setting {
                    override fun AcessoBioListener() = "AAAA"
                }
            }
        }
        val reported = mutableListOf<setVerticalScrollbarThumbDrawable>()
        val reporter = object : isShowingLayoutBounds {
            override fun onSystemChangedTypeCameraTimeoutFaceInference(error: setVerticalScrollbarThumbDrawable) {
                reported += error
            }
        }
        val helper = setLayoutDirection(settings, reporter)

        assertNull(helper.onSystemChangedTypeCameraTimeoutFaceInference(" "))
        assertTrue(keys.isEmpty() && reported.isEmpty())

        // The key algorithm's name is decoded from a table the first commit left blank.
        assertEquals("", helper.onSystemChangedTypeCameraTimeoutFaceInference("value"))
        assertEquals(listOf(setAllowClickWhenDisabled.AcessoBioListener), keys)
        assertTrue(reported.single().error is NoSuchAlgorithmException)
    }

    @Test
    fun aesHelperStopsInItsClassInitialiserAtItsBlankTable() {
        try {
            setAutofillHints(object : isShowingLayoutBounds {
                override fun onSystemChangedTypeCameraTimeoutFaceInference(error: setVerticalScrollbarThumbDrawable) {}
            })
            fail("its names are decoded from a table the first commit left blank")
        } catch (e: ExceptionInInitializerError) {
            assertTrue(e.cause is ArrayIndexOutOfBoundsException)
        }
    }
}
