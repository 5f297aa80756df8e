package io.unico.sdk.capture

/** The capture layer over its receiver, fetcher, sender and requester ([LayerProvider]). */
class CaptureLayer(
    val receiver: LayerReceiver,
    val fetcher: IsolatedFetcher,
    val sender: BackgroundSender,
    val requester: CallbackDataRequester,
)
