package io.unico.sdk.capture

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.privora.acessobio_android.R
import com.privora.acessobio_android.onboarding.types.DocumentType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
class CaptureDeviceTest {
    private val context: Context = RuntimeEnvironment.getApplication()

    @Test
    fun deviceMetadataStopsAtItsBlankDefaultsTable() {
        // building it runs the class initialiser, which decodes the default device id from a table that the
        // first commit holds blank
        val error = assertThrows(ExceptionInInitializerError::class.java) {
            DefaultDeviceMetadataFactory { DeviceInfo.DefaultDeviceInfo() }.create()
        }
        assertTrue(error.cause is ArrayIndexOutOfBoundsException)
        assertTrue(error.cause!!.stackTrace.any { it.className == DefaultDeviceMetadataFactory::class.java.name && it.methodName == "<clinit>" })
    }

    @Test
    @Config(qualifiers = "nokeys")
    fun deviceStateTellsWhetherAKeyboardIsThere() {
        assertTrue(AndroidDeviceState(context).hasNoKeyboard())
        RuntimeEnvironment.setQualifiers("+qwerty")
        assertFalse(AndroidDeviceState(RuntimeEnvironment.getApplication()).hasNoKeyboard())
    }

    @Test
    fun injectorStartRegistersTheContextHolderOfTheRegisteredContext() {
        Injector.start(null)
        ServiceLocator.register(Context::class) { context }
        assertSame(context, ServiceLocator.resolve(ContextHolder::class)!!.context)
        // the broadcast handlers hand their events to the registered broadcaster's listeners
        val broadcaster = ServiceLocator.resolve(EventBroadcaster::class)!!
        assertTrue(broadcaster is DefaultEventBroadcaster && broadcaster.listeners().isEmpty())
        assertEquals(true, TextBroadcastHandler(broadcaster).handle("hello"))
    }

    @Test
    fun documentFrameAndInstructionFollowTheDocumentType() {
        val frame = ImageView(context).apply { visibility = View.GONE }
        assertEquals(R.drawable.frame_cnh, setFrameForDocument(frame, DocumentType.CNH.id))
        assertEquals(View.VISIBLE, frame.visibility)
        assertEquals(0, setFrameForDocument(frame, DocumentType.NONE.id))

        val instruction = TextView(context)
        setInstructionForDocument(instruction, DocumentType.CNH.id, null)
        assertEquals(context.getString(R.string.str_centralize_cnh), instruction.text.toString())
        setInstructionForDocument(instruction, DocumentType.NONE.id, "Show the back")
        assertEquals("Show the back", instruction.text.toString())
    }
}
