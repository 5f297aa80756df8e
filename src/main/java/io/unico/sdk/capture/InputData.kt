package io.unico.sdk.capture

/** Input of [InputDataValidator]. */
class InputData
