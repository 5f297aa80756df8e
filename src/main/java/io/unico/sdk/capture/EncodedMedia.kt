package io.unico.sdk.capture

/** The liveness capture as text: the best shot and each video, Base64-encoded ([LivenessMediaProcessor]). */
data class EncodedMedia(val faceImage: String, val videos: Map<String, Map<String, String>>) {
    /** The best shot, by which LivenessCaptureFlow's validator knows the capture (a reading of the names). */
    fun identifier(): String = faceImage

    /** The videos, the capture's content for the validator. */
    fun content(): Map<String, Map<String, String>> = videos
}
