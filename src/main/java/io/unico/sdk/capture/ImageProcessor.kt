package io.unico.sdk.capture

interface ImageProcessor {
    fun process(outputPath: String, image: String): String
}
