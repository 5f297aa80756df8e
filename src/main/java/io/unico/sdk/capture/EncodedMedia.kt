package io.unico.sdk.capture

/** The liveness capture as text: the best shot and each video, Base64-encoded ([LivenessMediaProcessor]). */
data class EncodedMedia(val faceImage: String, val videos: Map<String, Map<String, String>>)
