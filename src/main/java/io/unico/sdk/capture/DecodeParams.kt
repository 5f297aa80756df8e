package io.unico.sdk.capture

/** The approvals that [StringDecoder.decode] takes; nothing is called on them. */
interface DecodeParams
