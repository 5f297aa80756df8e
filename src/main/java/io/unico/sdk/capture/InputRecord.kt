package io.unico.sdk.capture

/** A record that a RecordMapper maps. */
interface InputRecord
