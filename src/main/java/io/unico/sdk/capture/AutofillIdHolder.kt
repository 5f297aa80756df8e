package io.unico.sdk.capture

/** Holds the autofill id of a capture view (see AutofillIdProvider). */
interface AutofillIdHolder
