package io.unico.sdk.capture

/** Gives access names (see AccessNameLambda). */
interface AccessNameProvider
