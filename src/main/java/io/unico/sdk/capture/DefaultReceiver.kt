package io.unico.sdk.capture

/** The [Receiver] over the registry's [ReceiverSource] ([ReceiverLambda]). */
class DefaultReceiver(val source: ReceiverSource) : Receiver
