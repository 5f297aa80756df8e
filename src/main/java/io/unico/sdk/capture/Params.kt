package io.unico.sdk.capture

/** What [PopupErrorActions.configure] takes; named only in that declaration. */
interface Params
