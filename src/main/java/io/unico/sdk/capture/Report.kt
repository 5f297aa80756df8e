package io.unico.sdk.capture

/** A report that [SessionDataMapper] builds. */
interface Report
