package io.unico.sdk.capture

/** The [CaptureContent] over the registered [CaptureContentSource]. */
class CaptureContentAdapter(private val source: CaptureContentSource) : CaptureContent
