package io.unico.sdk.capture

/** The result that a [LocaleTypes] callback takes. */
class SuccessResult
