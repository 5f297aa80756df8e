package io.unico.sdk.capture

/** A project id that the background callbacks receive. */
interface ProjectId
