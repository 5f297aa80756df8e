package io.unico.sdk.capture

/** A component of the capture SDK that the registered [UnicoCheckException] session store serves as. */
interface SdkComponent
