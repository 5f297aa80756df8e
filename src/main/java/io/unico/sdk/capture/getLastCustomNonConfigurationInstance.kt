package io.unico.sdk.capture

/** Registered by the [ListView] module ([ListView3] builds it as [setSelectedChildViewEnabled]); nothing is called on it. */
interface getLastCustomNonConfigurationInstance
