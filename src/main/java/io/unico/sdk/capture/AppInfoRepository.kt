package io.unico.sdk.capture

/** The host app's information for the session. */
interface AppInfoRepository
