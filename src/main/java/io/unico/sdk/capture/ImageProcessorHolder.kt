/*
 * Wraps an ImageProcessor in a private field and exposes no members.
 */
package io.unico.sdk.capture

class ImageProcessorHolder(private val processor: ImageProcessor) {}
