package io.unico.sdk.capture

/** What [PopupErrorActions.applyCanvas] takes; named only in that declaration. */
interface CanvasLock
