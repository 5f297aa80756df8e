package io.unico.sdk.capture

/** A child record that [Repository.Store] saves; named only in that declaration. */
interface ChildRecordEntry
