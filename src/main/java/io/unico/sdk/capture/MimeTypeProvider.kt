package io.unico.sdk.capture

/** Gives the MIME type of a capture's content (CaptureComponentImpl). */
interface MimeTypeProvider
