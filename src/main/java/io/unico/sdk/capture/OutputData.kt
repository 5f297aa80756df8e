package io.unico.sdk.capture

/** Input of [OutputValidator]. */
class OutputData
