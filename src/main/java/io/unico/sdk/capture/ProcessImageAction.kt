/*
 * Passes an output path and image string to an ImageProcessor and returns its result unchanged.
 */
package io.unico.sdk.capture

class ProcessImageAction(private val processor: ImageProcessor) {

    fun execute(outputPath: String, image: String): String {
        return processor.process(outputPath, image)
    }
}
