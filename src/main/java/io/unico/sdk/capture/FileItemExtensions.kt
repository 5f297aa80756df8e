/*
 * Passes a whole FileItem list to SendFileProcessor.process and returns nothing.
 */
package io.unico.sdk.capture

internal fun List<FileItem>.toSendFile() {
    SendFileProcessor.process(this)
}
