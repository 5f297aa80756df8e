package io.unico.sdk.capture

import android.view.LayoutInflater
import com.privora.acessobio_android.R
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.ByteArrayInputStream

@RunWith(RobolectricTestRunner::class)
class CaptureScreensAndStreamsTest {

    @Test
    fun retryScreenBindsTheViewsOfItsLayout() {
        val holder = RetryLayoutHolder.inflate(LayoutInflater.from(RuntimeEnvironment.getApplication()))
        assertSame(holder.root, holder.progressRoot)
        assertSame(holder.tryAgainButton, holder.root.findViewById(R.id.dorothy_retry_try_again_button))
        assertSame(holder.progressBar, holder.root.findViewById(R.id.unico_progressBar_capture))
    }

    @Test
    fun keystreamStreamUndoesItsKeystreamAndStripsThePadding() {
        fun stream(bytes: ByteArray) = KeystreamInputStream(ByteArrayInputStream(bytes), 11, 22, 8.toShort(), 33, 44)
        // Two blocks of zeros read back as the first two keystream blocks (a third block ends the input).
        val keystream = ByteArray(16)
        assertEquals(16, stream(ByteArray(24)).read(keystream, 0, 16))
        val padded = "retry!".toByteArray() + byteArrayOf(2, 2) + ByteArray(7) + byteArrayOf(8)
        val encrypted = ByteArray(16) { (padded[it].toInt() xor keystream[it].toInt()).toByte() }

        assertArrayEquals("retry!".toByteArray() + byteArrayOf(2, 2), stream(encrypted).readBytes())
    }

    @Test
    fun securityStreamStopsAtItsKeyScheduleWhoseTablesAreNotShipped() {
        val stopped = runCatching {
            UnicoSecuritySDK(ByteArrayInputStream(ByteArray(16)), intArrayOf(1, 2, 3, 4), ByteArray(8), 16, false, 2)
        }.exceptionOrNull()
        assertTrue(stopped is UnsupportedOperationException)
    }
}
