/*
 * Suspending callable that hands one encoded image string to EncodedImageRepository's save.
 */
package io.unico.sdk.capture

class SilhouetteError(private val source: EncodedImageRepository) {
    suspend operator fun invoke(imagesEncoded: String) {
        source.save(imagesEncoded)
    }
}
