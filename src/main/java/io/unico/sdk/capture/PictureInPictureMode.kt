package io.unico.sdk.capture

/** Built on the store's [PictureInPictureModeSource] ([PictureInPictureModeProvider]). */
class PictureInPictureMode(val source: PictureInPictureModeSource)
