package io.unico.sdk.capture

/** Environment data that [StoreEnvironmentDataSaver] stores. */
class EnvironmentData
