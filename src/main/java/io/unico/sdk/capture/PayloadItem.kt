package io.unico.sdk.capture

/** An item of an [ItemListPayload], written out as JSON. */
interface PayloadItem
