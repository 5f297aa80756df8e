package io.unico.sdk.capture

/** What [PopupErrorActions.resolve] takes; named only in that declaration. */
interface TransformSetting
