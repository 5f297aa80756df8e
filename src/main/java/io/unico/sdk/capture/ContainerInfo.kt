package io.unico.sdk.capture

/** The container part of an [IdContainerPair]. */
class ContainerInfo
