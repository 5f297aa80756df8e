package io.unico.sdk.capture

/** A loader of T (UnicoCheckLoader extends it). */
interface getColorTextBottomDocument<T>
