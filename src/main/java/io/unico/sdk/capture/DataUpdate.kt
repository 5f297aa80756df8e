package io.unico.sdk.capture

/** An update that a [DataSource] takes. */
interface DataUpdate
