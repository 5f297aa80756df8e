package io.unico.sdk.capture

import org.robolectric.RuntimeEnvironment
import android.content.Context
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DocumentOpenerTest {
    @Test
    fun documentOpenerComesFromTheStoreAndBuildsOnTheContext() {
        // nothing registered: the provider's "not registered" message stops at its blank decoder table
        assertThrows(Throwable::class.java) { UnicoCheckCameraOpenerDocument.getDocumentCameraOpener() }

        ServiceLocator.register(DocumentCameraOpener::class) { DocumentCameraOpener }
        val opener = UnicoCheckCameraOpenerDocument.getDocumentCameraOpener()
        val context = RuntimeEnvironment.getApplication() as Context
        assertSame(context, opener.onSystemChangedTypeCameraTimeoutFaceInference(context).context)
    }
}
