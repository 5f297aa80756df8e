package io.unico.sdk.capture

/** The focus target that a module registers (see FocusForwardLambda). */
interface FocusForwardTarget
