package io.unico.sdk.capture

/** Built by [UpIdLambda]; nothing is read from it. */
class UpIdComponent
