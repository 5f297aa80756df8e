package io.unico.sdk.capture

/** The parent result that [TouchCaptureHandler.closeCamera] gives for a class. */
class ParentResult<T>
