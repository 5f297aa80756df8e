package io.unico.sdk.capture

/** Built on the store's [PictureInPictureRequestSource] ([PictureInPictureRequestProvider]). */
class PictureInPictureRequest(val source: PictureInPictureRequestSource)
