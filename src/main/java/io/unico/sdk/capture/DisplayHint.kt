package io.unico.sdk.capture

/** A hint shown on the capture screen (see DisplayHintListener). */
interface DisplayHint
