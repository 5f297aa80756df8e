package io.unico.sdk.capture

/** A callback with a result of type [T] ([LocaleTypes] is one). */
interface Callback<T, R>
