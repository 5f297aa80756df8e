package io.unico.sdk.capture

/** Base of the autofill extension types. */
interface AutofillBase
