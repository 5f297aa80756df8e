package io.unico.sdk.capture

/** The options a [Resolver] resolves with; named only in that declaration. */
interface QueryOptions
