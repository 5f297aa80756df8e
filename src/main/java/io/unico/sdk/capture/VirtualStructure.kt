package io.unico.sdk.capture

/** The view structure that EventWrapperProvider hands out. */
interface VirtualStructure
