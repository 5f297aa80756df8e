package io.unico.sdk.capture

/** Settings of the [ClientService]: the address it talks to. */
class ClientServiceConfig(val baseUrl: String)
