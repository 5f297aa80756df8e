package io.unico.sdk.capture

/** Registered by the [ListView] module ([ListView4] builds it as [onErrorAcessoBio]); nothing is called on it. */
interface getLayoutParams
