package io.unico.sdk.capture

/** The roles of the capture flow that CaptureServiceRepository, CaptureScope and CaptureModuleFactory name. */
interface CaptureContract {
    /** Asks the [Service] for a capture and hands its error or result to the caller's listener. */
    interface Repository {
        suspend fun request(appUserToken: String, firebaseToken: String, drawable: CaptureResultListener)

        fun onError(error: CaptureError)

        fun onResult(startFaceAuthentication: CaptureResult<*>)
    }

    /** Fetches a capture for the app user's token, the app's package name and the Firebase token. */
    interface Service {
        suspend fun fetch(appUserToken: String, packageName: String, firebaseToken: String)
    }

    /** The platform (a context's manager) that the controller is built on. */
    interface Platform

    /** The capture controller that the module factory registers. */
    interface Controller
}
