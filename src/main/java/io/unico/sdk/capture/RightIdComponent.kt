package io.unico.sdk.capture

/** Built by [RightIdLambda]; nothing is read from it. */
class RightIdComponent
