package io.unico.sdk.capture

import android.content.Context
import o.CollectionUtils2

/**
 * Registers the capture dependency modules and calls the lazily resolved [CaptureService] (the first commit named
 * it CaptureApi, the name of the API type that the services wrap).
 */
class CaptureApiLoader(
        context: Context,
        credential: String,
        workflow: String,
        faceDetectorOnDevice: Boolean) {

    init {
        ServiceLocator.loadModules(CollectionUtils2.listOf(arrayOf(
                WorkflowModule.forWorkflow(context, workflow),
                CredentialModule.forCredential(context, credential),
                DetectorModule.forDetector(context, credential, faceDetectorOnDevice),
                DefaultModule.defaults()
        )))
    }

    private val service: CaptureService by lazy(ShownProvider)

    suspend fun showHandler(): String = service.requestHandler()

}
