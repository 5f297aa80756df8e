package io.unico.sdk.capture

/** The shortcut that an [onWindowAttributesChanged] provides. */
class onKeyShortcut
