package io.unico.sdk.capture

/** The [getLastCustomNonConfigurationInstance] that [ListView3] makes. */
class setSelectedChildViewEnabled : getLastCustomNonConfigurationInstance
