package io.unico.sdk.capture

/** The content descriptions that a module registers in the [ServiceLocator]; ContextMenuProvider hands it out as its menu. */
interface ContentDescriptionComponent : ContextMenuComponent
