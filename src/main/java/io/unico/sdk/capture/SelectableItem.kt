package io.unico.sdk.capture

/** An item that an [ItemPredicate] tests; named only in that declaration. */
interface SelectableItem
