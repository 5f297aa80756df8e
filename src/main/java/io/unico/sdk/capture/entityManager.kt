package io.unico.sdk.capture

/** An entry that was kept to be sent later: its stored text. */
class entityManager(val value: String)
