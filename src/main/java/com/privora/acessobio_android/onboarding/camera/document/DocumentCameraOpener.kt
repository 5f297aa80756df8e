package com.privora.acessobio_android.onboarding.camera.document

import androidx.lifecycle.LifecycleOwner
import com.privora.acessobio_android.iAcessoBioDocument
import com.privora.acessobio_android.onboarding.camera.UnicoCheckCameraOpener
import com.privora.acessobio_android.onboarding.types.DocumentType
import io.unico.sdk.capture.ReflectionCache
import java.lang.reflect.Method

/**
 * Opens the document camera on the capture core that prepared it. The core's class is resolved
 * like every other core call (CameraOpener), and its open method by its parameter types.
 */
class DocumentCameraOpener(
    private val lifecycleOwner: LifecycleOwner
) : UnicoCheckCameraOpener.Document {

    override fun open(documentType: DocumentType, acessoBio: iAcessoBioDocument) {
        try {
            val method = (ReflectionCache.resolveClass(1108, 44, 0.toChar()) as Class<*>).methods.first {
                it.parameterTypes.contentEquals(arrayOf(DocumentType::class.java, iAcessoBioDocument::class.java))
            }
            (method as Method).invoke(lifecycleOwner, documentType, acessoBio)
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
    }
}
