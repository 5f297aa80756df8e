package io.unico.sdk.capture

/** The client service that the capture SDK registers, with its settings. */
class ClientService(val config: ClientServiceConfig)
