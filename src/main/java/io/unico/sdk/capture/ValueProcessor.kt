package io.unico.sdk.capture

/** Processes values of one type (see DoubleProcessor). */
interface ValueProcessor<T>
