package io.unico.sdk.capture

/** The context menu that ContextMenuProvider hands out. */
interface ContextMenuComponent
