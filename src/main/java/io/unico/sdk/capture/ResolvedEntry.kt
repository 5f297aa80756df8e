package io.unico.sdk.capture

/** What a [Resolver] resolves; named only in that declaration. */
interface ResolvedEntry
