package io.unico.sdk.capture

import android.content.Context
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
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
    }
}
