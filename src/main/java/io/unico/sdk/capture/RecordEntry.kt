package io.unico.sdk.capture

/** A record that [Repository.Store] saves; named only in that declaration. */
interface RecordEntry
